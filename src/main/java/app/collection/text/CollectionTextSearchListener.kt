/*
 * Title bar icon action that opens collection search limited to text collections, started from the
 * list activity's base context rather than the activity itself.
 */
package app.collection.text

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity
import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextListActivity

import android.view.View

class CollectionTextSearchListener(
        private val activity: CollectionTextListActivity,
        iconRes: Int
) : TitleBar.IconAction(iconRes) {

    override fun onAction(v: View?) {
        // 101: text collections
        SearchCollectionActivity.startWithType(activity.baseContext, 101)
    }
}
