/*
 * Back-button handler that finishes the reporting-relationship activity and then reports the click
 * to ASMProbeHelp. Any error from that tracking call is ignored.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ReportingBackClickListener(private val activity: ReportingRelationshipActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (ignored: Throwable) {
        }
    }

}
