/*
 * Watches an Int value and, once it equals expectedValue while the view model holds a non-empty
 * matrix id, runs loader on the IO dispatcher in viewModelScope and posts any non-null result to
 * target.
 */
package app.contact.info

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactTypeObserver<T>(
    private val viewModel: ContactInfoViewModel,
    private val expectedValue: Int,
    private val loader: suspend (String) -> T?,
    private val target: MediatorLiveData<T>
) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        // Both the matrix id and the value must be ready; with expectedValue 1, a change to 0
        // loads nothing.
        if (viewModel.matrixIdData.value?.isNotEmpty() == true && it == expectedValue) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Reads the id again inside the coroutine, so it uses the value current when the
                // coroutine runs.
                val matrixId = viewModel.matrixIdData.value!!
                // A null result leaves target unchanged.
                loader.invoke(matrixId)?.let { target.postValue(it) }
            }
        }
    }
}
