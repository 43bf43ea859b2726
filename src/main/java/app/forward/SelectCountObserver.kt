/*
 * Updates the selected count and the confirm button's opacity from roomNames' current value, not
 * the delivered list. Null or empty shows 0 at 0.3 alpha, while three ids show 3 at full opacity.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import androidx.lifecycle.Observer

class SelectCountObserver(val activity: ForwardSearchActivity): Observer<List<String>> {
    override fun onChanged(it: List<String>) {
        updateConfirmButton(it)
    }

    private fun updateConfirmButton(it: List<String>?) {
        if (activity.viewModel.roomNames.value == null) {
            activity.binding.personCountTv.text = "0"
            activity.binding.confirmBtn.alpha = 0.3f
        }
        else {
            activity.binding.personCountTv.text = activity.viewModel.roomNames.value?.size.toString()
            if (activity.viewModel.roomNames.value!!.isNotEmpty()) activity.binding.confirmBtn.alpha = 1f else activity.binding.confirmBtn.alpha = 0.3f
        }
    }
}
