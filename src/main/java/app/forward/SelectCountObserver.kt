package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import androidx.lifecycle.Observer
import app.ui.binding.SearchUserSelectBinding

class SelectCountObserver(val activity: ForwardSearchActivity): Observer<List<String>> {
    override fun onChanged(it: List<String>) {
        updateConfirmButton(it)
    }

    private fun updateConfirmButton(it: List<String>?) {
        // Reads the LiveData's current value, not the argument; null shows a zero count, and
        // confirm stays dimmed at 0.3 until something is selected.
        if (activity.viewModel.roomNames.value == null) {
            (activity.binding as SearchUserSelectBinding).personCountTv.text = "0"
            (activity.binding as SearchUserSelectBinding).confirmBtn.alpha = 0.3f
        }
        else {
            (activity.binding as SearchUserSelectBinding).personCountTv.text = activity.viewModel.roomNames.value?.size.toString()
            if (activity.viewModel.roomNames.value!!.isNotEmpty()) (activity.binding as SearchUserSelectBinding).confirmBtn.alpha = 1f else (activity.binding as SearchUserSelectBinding).confirmBtn.alpha = 0.3f
        }
    }
}
