/*
 * Shows the selection size on the count label and switches the confirm button between its active
 * and not-clickable backgrounds. The values come from the view model's selectedIds at call time,
 * not from the emitted list.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import androidx.lifecycle.Observer
import app.binding.DrawableRes

class SelectedCountObserver(private val activity: SelectMemberActivity) : Observer<List<String>> {
    override fun onChanged(it: List<String>) {
        updateSelectedCount(it)
    }
    private fun updateSelectedCount(it: List<String>) {
        val vm = activity.viewModel
        val binding = activity.binding
        // A null selection shows "0" with the not-clickable background.
        if (vm.selectedIds.value == null) {
            binding.personCountTv.text = "0"
            binding.confirmBtn.setBackgroundResource(DrawableRes.bg_not_clickable_sure_btn)
            return
        }
        binding.personCountTv.text = vm.selectedIds.value?.size.toString()
        // For example, three selected ids show "3" with bg_sure_btn, and an empty list shows "0"
        // with bg_not_clickable_sure_btn.
        if (vm.selectedIds.value!!.isNotEmpty()) {
            binding.confirmBtn.setBackgroundResource(DrawableRes.bg_sure_btn)
        } else {
            binding.confirmBtn.setBackgroundResource(DrawableRes.bg_not_clickable_sure_btn)
        }
    }
}
