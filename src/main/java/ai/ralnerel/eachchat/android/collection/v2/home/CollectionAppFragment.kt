package ai.ralnerel.eachchat.android.collection.v2.home

import app.collection.ViewIds
import app.collection.CollectionLayouts

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment

import app.collection.databinding.ContainerBinding

class CollectionAppFragment : MVVMBaseFragment<ContainerBinding>() {

    override fun getLayoutId(): Int = CollectionLayouts.fragment_collection_app_fragment

    override fun initView() {
        // When the fragment has no activity, the safe calls skip the transaction and nothing is
        // committed.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(ViewIds.collection_fragment_container, CollectionHomeFragment(), null)
        }?.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
