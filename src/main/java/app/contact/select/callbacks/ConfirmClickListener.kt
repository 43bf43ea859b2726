/*
 * Handles the confirm button. An empty selection does nothing but track the click. A non-empty
 * selection asks limitInfo to post the select event, passing the activity's isDirect, isE2E and
 * fromSetting flags.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ConfirmClickListener(private val activity: SelectMemberActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // An unset or empty selection ends here after tracking. For example, selectedIds holding
        // [] posts nothing.
        if (activity.viewModel.selectedIds
                .value == null || activity.viewModel.selectedIds.value?.size == 0
        ) {
            // tracking errors are ignored
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(view, false)
            } catch (e: Throwable) {
            }
            return
        }
        // If limitInfo is null, no event is posted, but the click below is still tracked.
        activity.viewModel.limitInfo?.postSelectEvent(
            activity,
            activity.isDirect,
            activity.isE2E,
            activity.fromSetting
        )
        // tracking errors are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
