/*
 * Hosts the image list of the collection section. It reuses the text list layout and fills the
 * title bar with an image title, a back listener and a search action, then adds a
 * CollectionImageFragment to the container. Each touch-down first stores its raw screen position
 * in TouchPosition and is then dispatched as usual.
 */
package ai.ralnerel.eachchat.android.collection.fragment.image

import app.base.BaseVmActivity
import app.collection.CollectionLayouts
import app.collection.DrawableRes
import app.collection.StringRes
import app.collection.ViewIds
import app.collection.databinding.TitleContainerBinding
import app.collection.image.CollectionImageBackListener
import app.collection.image.CollectionImageSearchListener
import app.collection.image.CollectionImageTitleBarConfig
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/collection/list/image")

class CollectionImageListActivity : BaseVmActivity<CollectionImageTitleBarConfig, TitleContainerBinding>() {

    override fun getLayoutId() = CollectionLayouts.activity_collection_text_list

    override fun createViewModel(): CollectionImageTitleBarConfig {
        return CollectionImageTitleBarConfig()
    }

    override fun initView() {
        with(binding.titleBar){
            setCenterTitleRes(StringRes.collection_image).
            setLeftClickListener(CollectionImageBackListener(this@CollectionImageListActivity)).
            addAction(CollectionImageSearchListener(this@CollectionImageListActivity,DrawableRes.ic_search))
        }
        addFragmentInContainer(ViewIds.container,
            CollectionImageFragment(), false)
    }

    /**
     * Storing the position before calling super makes it available to whichever view ends up
     * handling the gesture. Move and up events leave the stored touch-down point untouched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            TouchPosition.x = ev.rawX.toInt()
            TouchPosition.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

}
