/*
 * Mirrors a Boolean source into the mediator. It emits true only when the source is true and
 * contactAddedFlag is not true, and an unset flag counts as false.
 */
package app.contact

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class DisabledGateObserver(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: UserViewModel
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        if (value) {
            liveData.setValue(!(viewModel.contactAddedFlag.getValue() ?: false))
        } else {
            liveData.setValue(false)
        }
    }
}
