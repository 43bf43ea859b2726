/*
 * Popup menu handler for one collection item that reads the chosen entry's text and either opens
 * forwarding or shows the delete confirmation.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.text.TextUtils
import android.view.View
import app.collection.CollectionNavigator
import app.collection.StringRes
import app.popup2.FloatMenuItem
import app.popup2.PopupMenu

/**
 * Forwards the item when the "forward" entry is chosen, otherwise asks to delete it.
 */
class CollectionMoreMenuListener(private val fragment: CollectionHomeFragment,
                                 private val floatMenu: PopupMenu,
                                 private val bean: CollectionBean
) : PopupMenu.OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // Entries are matched by visible label against the localized forward string, so the menu
        // must use that same string; every other entry, whatever its label, goes to delete.
        if (TextUtils.equals((floatMenu.items[position] as FloatMenuItem).text, fragment.getString(StringRes.forward))) {
            CollectionNavigator.forwardCollection(fragment.context, bean)
        } else {
            fragment.showDeleteDialog(bean)
        }
    }

}
