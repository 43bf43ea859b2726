/*
 * Click handler that sends the search screen back and then reports the click to the ASMProbeHelp
 * tracker.
 */
package app.contacts.search

import ai.ralnerel.eachchat.android.search.ContactsSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackButtonClickListener(private val searchActivity: ContactsSearchActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        searchActivity.onBackPressed()
        // This runs after the back press, and any Throwable it raises is swallowed.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
