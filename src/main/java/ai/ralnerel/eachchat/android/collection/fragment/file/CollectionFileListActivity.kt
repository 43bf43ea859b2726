/*
 * Hosts the file list of the collection section. initView sets up the title bar with a title, a
 * back listener and a search action, then places a CollectionFileFragment in the container view.
 * Every touch-down anywhere in the activity records its raw screen coordinates in TouchPosition
 * before normal dispatch continues.
 */
package ai.ralnerel.eachchat.android.collection.fragment.file

import app.base.BaseVmActivity
import app.collection.CollectionLayouts
import app.collection.DrawableRes
import app.collection.StringRes
import app.collection.ViewIds
import app.collection.databinding.TitleContainerBinding
import app.collection.file.CollectionFileBackListener
import app.collection.file.CollectionFileSearchListener
import app.collection.text.CollectionTextTitleBarConfig
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/collection/list/file")

class CollectionFileListActivity : BaseVmActivity<CollectionTextTitleBarConfig, TitleContainerBinding>() {

    override fun getLayoutId() = CollectionLayouts.activity_collection_text_list

    override fun createViewModel(): CollectionTextTitleBarConfig {
        return CollectionTextTitleBarConfig()
    }

    override fun initView() {
        with(binding.titleBar){
            setCenterTitleRes(StringRes.file).
            setLeftClickListener(CollectionFileBackListener(this@CollectionFileListActivity)).
            addAction(CollectionFileSearchListener(this@CollectionFileListActivity,DrawableRes.ic_search))
        }
        addFragmentInContainer(ViewIds.container,
            CollectionFileFragment(), false)
    }

    /**
     * The coordinates are written before super.dispatchTouchEvent, so any view handling this
     * gesture can read where the finger went down. Only ACTION_DOWN updates them, so later moves
     * of the same gesture do not overwrite them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            TouchPosition.x = ev.rawX.toInt()
            TouchPosition.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }


}
