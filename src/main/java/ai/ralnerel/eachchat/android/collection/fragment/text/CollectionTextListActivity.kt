/*
 * Hosts the text message list of the collection section. initView gives the title bar the message
 * title, a back listener and a search action, then puts a CollectionTextFragment into the
 * container. Touch-downs are recorded as raw screen coordinates in TouchPosition ahead of normal
 * event dispatch.
 */
package ai.ralnerel.eachchat.android.collection.fragment.text

import app.base.BaseVmActivity
import app.collection.CollectionLayouts
import app.collection.DrawableRes
import app.collection.StringRes
import app.collection.ViewIds
import app.collection.databinding.TitleContainerBinding
import app.collection.text.CollectionTextBackListener
import app.collection.text.CollectionTextSearchListener
import app.collection.text.CollectionTextTitleBarConfig
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/collection/list/text")

class CollectionTextListActivity : BaseVmActivity<CollectionTextTitleBarConfig, TitleContainerBinding>() {

    override fun getLayoutId() = CollectionLayouts.activity_collection_text_list

    override fun createViewModel(): CollectionTextTitleBarConfig {
        return CollectionTextTitleBarConfig()
    }

    override fun initView() {
        with(binding.titleBar){
            setCenterTitleRes(StringRes.message).
            setLeftClickListener(CollectionTextBackListener(this@CollectionTextListActivity)).
            addAction(CollectionTextSearchListener(this@CollectionTextListActivity,DrawableRes.ic_search))
        }
        addFragmentInContainer(ViewIds.container,
            CollectionTextFragment(), false)
    }

    /**
     * Raw coordinates are relative to the screen, not to this window. They are stored before super
     * runs, so handlers of the same gesture can read them, and only ACTION_DOWN refreshes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            TouchPosition.x = ev.rawX.toInt()
            TouchPosition.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

}
