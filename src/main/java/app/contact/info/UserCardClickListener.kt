/*
 * Click handler that opens the reporting-relationship screen for the given user through
 * ContactNavigator, then reports the click to the analytics probe and ignores any failure there.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

class UserCardClickListener(private val user: User) : View.OnClickListener {
    override fun onClick(v: View) {
        ContactNavigator.openReportingRelationship(user)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
