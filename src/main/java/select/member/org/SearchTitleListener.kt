/*
 * Opens the member search from the title bar icon by stacking a search fragment over the current
 * one.
 */
package select.member.org

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import ai.ralnerel.eachchat.android.contact.select.search.SelectSearchFragment
import android.view.View
import app.binding.ResourceIds

class SearchTitleListener(private val fragment: SelectMemberFragment, iconRes: Int) :
    TitleBar.IconAction(iconRes) {
    override fun onAction(v: View?) {
        val searchFragment = SelectSearchFragment()
        if (fragment.activity != null && fragment.activity?.supportFragmentManager != null) {
            // With no fragment in the container, nothing happens.
            val current = fragment.activity?.supportFragmentManager?.findFragmentById(ResourceIds.container) ?: return
            fragment.activity?.supportFragmentManager?.beginTransaction()!!.let {
                // Hiding rather than replacing keeps the list fragment alive, and the "search"
                // back stack entry lets back undo both the hide and the add.
                it.hide(current)
                it.add(ResourceIds.container, searchFragment, "search")
                it.addToBackStack("search")
                it.commit()
            }
        }
    }
}
