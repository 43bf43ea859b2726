package app.collection.home.listener

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class CollectionItemLongClickListener(private val fragment: CollectionHomeFragment) : BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int): Boolean {
        // Assumes every adapter item is a CollectionBean.
        val bean: CollectionBean = adapter.getItem(position) as CollectionBean
        fragment.showFloatMenu(view, bean)
        // Returns true, so the long click is consumed and the release does not also open the item.
        return true
    }

}
