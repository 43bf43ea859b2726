/*
 * This title bar icon action opens the search route unless the fragment is already in search mode,
 * in which case the tap does nothing.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import app.router.Router

class SearchClickListener(res: Int, private val fragment: RealContactsFragment) : TitleBar.IconAction(res) {
    override fun onAction(view: View) {
        if (fragment.isSearchMode) return
        Router.navigateTo("/app/search")
    }
}
