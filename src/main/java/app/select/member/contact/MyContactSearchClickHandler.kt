/*
 * Opens the search page when the my-contacts title-bar search icon is tapped. It swaps whatever
 * fragment fills the shared container for a new SelectSearchFragment in a single transaction.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.select.contact.SelectMyContactFragment
import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment
import android.view.View
import app.binding.ResourceIds

class MyContactSearchClickHandler(
        private val myContactFragment: SelectMyContactFragment,
        iconRes: Int,
) : TitleBar.IconAction(iconRes) {
    override fun onAction(v: View?) {
        val fragment = SelectSearchFragment()
        // Replace the current page in the container with the search page, reachable via back
        myContactFragment.activity?.supportFragmentManager?.also { fm ->
            val current = fm.findFragmentById(ResourceIds.container)
            // With nothing in the container there is no page to swap out, so the tap does nothing.
            if (current == null) {
                return
            }
            val tran = fm.beginTransaction()
            tran.remove(current)
            // The "search" tag lets this page be looked up later by tag.
            tran.add(ResourceIds.container, fragment, "search")
            // Pressing back reverses both the remove and the add, which brings back the page that
            // was removed.
            tran.addToBackStack("search")
            tran.commit()
        }
    }
}
