/*
 * Opens the selected-members screen with a copy of the current selection and the activity's
 * maxSelectCount, then tracks the click.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.contact.select.delete.SelectedMemberActivity
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class OpenSelectedClickListener(private val activity: SelectMemberActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new list is built, so an unset selection still opens the screen, with an empty list.
        val arr = ArrayList<String>()
        activity.viewModel.selectedIds.value?.let { arr.addAll(it) }
        SelectedMemberActivity.open(arr, activity, activity.maxSelectCount)
        // tracking errors are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
