/*
 * Works like ContactTypeObserver with the trigger reversed: it fires on matrix id changes and
 * checks the view model's tabIndex against expectedValue before loading on IO.
 */
package app.contact.info

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatrixIdObserver<T>(
    private val viewModel: ContactInfoViewModel,
    private val expectedValue: Int,
    private val loader: suspend (String) -> T?,
    private val target: MediatorLiveData<T>
) : Observer<String?> {
    override fun onChanged(it: String?) {
        // An empty id or another tab index starts nothing, so no load runs.
        if (!it.isNullOrEmpty() && viewModel.tabIndex.value == expectedValue) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs off the main thread.
                loader.invoke(it)?.let { target.postValue(it) }
            }
        }
    }
}
