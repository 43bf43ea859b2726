/*
 * Title bar icon action that opens collection search limited to image collections, started from
 * the list activity's base context rather than the activity itself.
 */
package app.collection.image

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageListActivity
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity

import android.view.View

class CollectionImageSearchListener(
        private val activity: CollectionImageListActivity,
        iconRes: Int
) : TitleBar.IconAction(iconRes) {

    override fun onAction(v: View?) {
        // 102: image collections
        SearchCollectionActivity.startWithType(activity.baseContext, 102)
    }
}
