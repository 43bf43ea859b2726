/*
 * Shows the messages inside one merged event and opens image previews from them. navigateToMerge
 * puts the Event in a shared map, then routes here with the room and event ids as extras. After
 * injection, initView asks the ViewModel to load that event and feeds its LiveData into the
 * adapter through an observer. Child clicks on rows go to a listener that is given this activity.
 */
package ai.ralnerel.eachchat.android.chat.room.merge

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import android.graphics.Rect
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.attachment.LayoutRes
import app.attachment.ViewIds
import app.ui.binding.RecyclerPageBindingBase
import app.chat.merge.BackClickListener
import app.chat.merge.MergeEventObserver
import app.chat.merge.MergeItemClickListener
import app.chat.merge.MergeViewModel
import app.resources.AppGlobals
import app.glide.MxcUrlResolver
import app.preview.PreviewLauncher
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import java.util.ArrayList
import java.util.WeakHashMap

@Route(path = "/room/merge/list")
class MergeListActivity: BaseVmActivity<MergeViewModel,RecyclerPageBindingBase>() {
    override fun getLayoutId(): Int {
        return LayoutRes.activity_merge_list
    }
    override fun createViewModel(): MergeViewModel {
        return MergeViewModel()
    }
    /**
     * Kept as a field because openPreview uses it to find the row view for a position.
     */
    var layoutManager = LinearLayoutManager(this)
    val sessionStore = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""
    @Autowired(name = "key_tagert_event_id")
    @JvmField
    var targetEventId: String = ""
    val adapter = MergeAdapter()

    override fun initView() {
        // Uses the injected ids; if injection has not run, both are still empty strings.
        viewModel.loadEvent(targetEventId, roomId)
        binding.titleBar.setLeftClickListener(BackClickListener(this))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        viewModel.eventLiveData.observe(this, MergeEventObserver(this))
        adapter.setOnItemChildClickListener(MergeItemClickListener(this))
    }

    /**
     * Re-reads the row's event content as MessageImageContent with Moshi; if parsing fails, the
     * error is logged and nothing opens. Otherwise a one-item preview list is built from the
     * resolved media url, the room and event ids, and the on-screen rectangle of the row's image,
     * then opened at index 0.
     */
    fun openPreview(position: Int) {
        val wraps = adapter.data
        val list = ArrayList<ImageVideoPreviewBean>()
        val imageVideoBean = ImageVideoPreviewBean()
        val content = wraps[position].event.getClearContent()
        val moshi = MoshiProvider.providesMoshi()
        val moshiAdapter = moshi.adapter(MessageImageContent::class.java)
        val imageContent = try {
            moshiAdapter.fromJsonValue(content)
        } catch (e: Exception) {
            timber.log.Timber.e(e, "To model failed : $e")
            null
        }
        if (imageContent != null) {
            imageVideoBean.url = MxcUrlResolver.resolveMxc(imageContent.getFileUrl())
            imageVideoBean.roomId = wraps[position].event.roomId
            imageVideoBean.eventId = wraps[position].event.eventId
            val view = layoutManager.findViewByPosition(position)
            val bounds = Rect()
            val imageView = view!!.requireViewById<ImageView>(ViewIds.image_iv)
            // Records where the thumbnail is visible on screen, so the preview receives those
            // bounds.
            imageView.getGlobalVisibleRect(bounds)
            imageVideoBean.bounds = (bounds)
            list.add(imageVideoBean)
            PreviewLauncher.launchPreviewAt(this, list, 0)
        }
    }

    companion object {
        // Events handed over to this screen, keyed by their event id
        var pendingEvents = WeakHashMap<String, Event>()

        /**
         * Stores the event before navigating, so it is already in the map when the screen starts.
         * Because a WeakHashMap holds its keys weakly, an entry can vanish once nothing else
         * references that eventId string.
         */
        fun navigateToMerge(roomId: String, eventId: String, event: Event) {
            pendingEvents[eventId] = event
            ARouter.getInstance().build("/room/merge/list")
                .withString("key_room_id", roomId)
                .withString("key_tagert_event_id", eventId)
                .navigation()
        }
    }
}
