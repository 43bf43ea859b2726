/*
 * Lists the public room directory in pages of 20 and lets the user join or open rooms. initViews
 * sets up the title bar, the list and the load-more footer, then sends the first request with no
 * since token. Results and joins come back through callback objects that are given this activity.
 * Without a current user id, the screen finishes before any request is made.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.getCurrentUserId
import app.base.getServerName
import app.binding.DrawableIds
import app.attachment.LayoutRes
import app.attachment.SessionHolder
import app.attachment.StringRes
import app.attachment.ViewIds
import app.chat.publicroom.BackClickListener
import app.chat.publicroom.ItemChildClickListener
import app.chat.publicroom.LoadMoreListener
import app.chat.publicroom.PublicRoomsCallback
import app.chat.publicroom.RoomJoinCallback
import app.chat.publicroom.SearchClickListener
import app.backup.prefs.ButterKnifeActivity
import app.ui.widget.LoadMoreFooterView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams

@Route(path = "/room/publicroom")
class PublicRoomActivity : ButterKnifeActivity() {

    var nextBatch: String? = null
    /**
     * lateinit, so it must be bound before initViews uses it; otherwise that access throws.
     */
    lateinit var titleBar: TitleBar

    var hasMore = true

    var sessionId: String? = null

    lateinit var adapter: PublicRoomAdapter

    override fun getLayoutId(): Int = LayoutRes.activity_public_room

    override fun initViews() {
        titleBar.setCenterTitleRes(StringRes.discovery_group)
            .setLeftClickListener(BackClickListener(this))
            .addAction(SearchClickListener(DrawableIds.ic_search))
        adapter = PublicRoomAdapter()
        findViewById<RecyclerView>(ViewIds.recyclerView)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter = adapter
        sessionId = getCurrentUserId()
        // A null id and an empty id both count as no signed-in user.
        if (TextUtils.isEmpty(sessionId)) {
            finish()
            return
        }
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener(LoadMoreListener(this), findViewById(ViewIds.recyclerView))
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))
        show2("")
        loadRooms(null)
    }

    fun loadRooms(since: String?) {
        // Any follow-up page request clears hasMore before it is sent; the first request, with a
        // null token, leaves it unchanged.
        if (since != null) {
            hasMore = false
        }
        SessionHolder.session.getPublicRooms(sessionId,PublicRoomsParams(20,since,null,false,null),PublicRoomsCallback(this,since))
    }

    fun previewRoom(it: String) {
        show2("")
        // The room id is also passed to RoomJoinCallback, together with this activity.
        SessionHolder.session.joinRoom(it,null,listOf(getServerName(it)),RoomJoinCallback(this,it))
    }

    fun openRoom(it: String) {
        RoomChatActivity.start(it)
    }

    companion object {
        fun openPublicRooms() {
            ARouter.getInstance().build("/room/publicroom")
                .navigation()
        }
    }
}
