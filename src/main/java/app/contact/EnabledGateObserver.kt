/*
 * Mirrors a Boolean source into the mediator. When the source is false it takes the current
 * loadingFlag, with an unset flag counting as false. When the source is true it emits false.
 */
package app.contact

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class EnabledGateObserver(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: UserViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        if (!value) {
            liveData.setValue(viewModel.loadingFlag.getValue() ?: false)
        } else {
            liveData.setValue(false)
        }
    }
}
