/*
 * Title bar icon action that opens collection search limited to file collections, started from the
 * list activity's base context rather than the activity itself.
 */
package app.collection.file

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileListActivity
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity

import android.view.View

class CollectionFileSearchListener(
        private val activity: CollectionFileListActivity,
        iconRes: Int
) : TitleBar.IconAction(iconRes) {
    override fun onAction(v: View?) {
        // 103: file collections
        SearchCollectionActivity.startWithType(activity.baseContext, 103)
    }
}
