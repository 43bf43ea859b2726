/*
 * Title bar icon action that opens the collection home fragment's search; the tapped view may be
 * null and is not used.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View

class CollectionTitleClickListener(private val fragment: CollectionHomeFragment, iconRes: Int) : TitleBar.IconAction(iconRes) {

    override fun onAction(view: View?) {
        fragment.openSearch()
    }

}
