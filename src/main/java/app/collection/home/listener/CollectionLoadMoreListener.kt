/*
 * Requests the next page of collections when the list reaches its end, passing the count of loaded
 * items as the offset; for example, 10 items give loadPage(10, 0).
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class CollectionLoadMoreListener(private val fragment: CollectionHomeFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        // An empty list requests nothing here.
        if (fragment.adapter.getData().size > 0) {
            val bean: CollectionBean = fragment.adapter.getData()[fragment.adapter.getData().size-1] as CollectionBean
            fragment.noMoreData = false
            fragment.presenter.loadPage(fragment.adapter.getData().size.toLong(), 0)
        }
    }

}
