/*
 * Syncs the selected-count label and confirm button with the view model's room selection.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import androidx.lifecycle.Observer

class ForwardSelectionObserver<T>(
    private val activity: ForwardMatrixMessageActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast assumes the observed value is a list of strings.
        updateSelectionUi(t as List<String>?)
    }

    fun updateSelectionUi(l: List<String>?) {
        val viewModel = activity.viewModel
        val binding = activity.binding

        // A null or empty selection shows zero and dims the confirm button to 0.3 alpha; any entry
        // restores full opacity.
        if (viewModel.roomNames.value == null) {
            binding.personCountTv.text = "0"
            binding.confirmBtn.alpha = 0.3f
        } else {
            binding.personCountTv.text = viewModel.roomNames.value?.size.toString()
            if (viewModel.roomNames.value!!.isNotEmpty()) binding.confirmBtn.alpha = 1.0f
            else binding.confirmBtn.alpha = 0.3f
        }
    }
}
