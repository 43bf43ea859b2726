/*
 * Title bar icon action whose tap opens the collection home fragment's search rather than
 * reloading data.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View

class CollectionRefreshClickListener(private val fragment: CollectionHomeFragment, iconRes: Int) : TitleBar.IconAction(iconRes) {

    override fun onAction(view: View) {
        fragment.openSearch()
    }

}
