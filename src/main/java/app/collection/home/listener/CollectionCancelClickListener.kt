/*
 * Click handler for a collection's cancel action: it picks the presenter call by collection type,
 * then reports the click to the analytics probe.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * Cancels the collection of [bean]; collection type 104 also passes the favorite id.
 */
class CollectionCancelClickListener(private val fragment: CollectionHomeFragment, private val bean: CollectionBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (bean.collectionType == 104) {
            fragment.presenter.deleteCollectionGroup(bean.collectionId, bean.favoriteId)
        } else {
            fragment.presenter.deleteCollection(bean.collectionId)
        }
        // Tracking errors are swallowed so they cannot interrupt the delete request that was
        // already sent.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
