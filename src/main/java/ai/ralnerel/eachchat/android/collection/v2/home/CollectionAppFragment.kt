/*
 * Hosts the collection home screen: when its view is set up, it places a CollectionHomeFragment
 * into its container through the child fragment manager, so that inner fragment follows this
 * fragment's lifecycle.
 */
package ai.ralnerel.eachchat.android.collection.v2.home

import app.collection.ViewIds
import app.collection.CollectionLayouts

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment

import app.collection.databinding.ContainerBinding

class CollectionAppFragment : MVVMBaseFragment<ContainerBinding>() {

    override fun getLayoutId(): Int = CollectionLayouts.fragment_collection_app_fragment

    override fun initView() {
        // The transaction is committed to this fragment's child fragment manager.
        childFragmentManager.beginTransaction().apply {
            // Using replace rather than add means a rebuilt view still ends up with a single home
            // fragment in the container.
            replace(ViewIds.collection_fragment_container, CollectionHomeFragment(), null)
        }.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
