/*
 * Shows a room's members in a list with a side letter index and sticky letter headers. initView
 * wires the title bar, list, decoration and click listeners, then looks up the room and starts
 * watching power levels. refreshMembers subscribes to the room's live member list, and setMembers
 * turns each delivered list into index letters before handing it to the shared adapter. The index
 * letters and the adapter's headers use the same initial rule, so a letter picked in the index
 * matches a header group in the list.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.chat.room.member.BackClickListener
import app.chat.room.member.IndexViewListener
import app.chat.room.member.MemberActionHandler
import app.chat.room.member.MemberChildClickListener
import app.chat.room.member.MemberManagementActivityBase
import app.chat.room.member.MembersObserver
import app.chat.room.member.PowerLevelsObserver
import app.chat.room.member.RoomMemberBean
import app.chat.room.member.SearchMemberAction
import app.room.setting.info.RoomSettingsViewModel
import app.ui.binding.IndexedGroupListBindingBase
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.promeg.pinyinhelper.Pinyin
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams
import org.matrix.android.sdk.api.session.room.powerlevels.Role

/**
 * 群信息-管理群成员
 */
@Route(path = "/room/member")
class RoomMemberActivity : MemberManagementActivityBase<RoomSettingsViewModel, IndexedGroupListBindingBase>() {

    companion object Launcher {
        /**
         * 管理群成员
         *  @param roomId 群id
         */
        fun navigate(roomId: String) {
            // The path must equal the @Route value and the extra key must equal the @Autowired
            // name, or the screen opens without its room id.
            ARouter.getInstance().build("/room/member")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

    /** 群信息编辑权限 */
    var isAdmin = false
    /** 群的精确配置 */
    var powerLevels: PowerLevelsContent? = null

    lateinit var layoutManager: LinearLayoutManager
    /**
     * The same instance feeds the RecyclerView and the sticky header decoration, so both see the
     * same data positions.
     */
    val adapter = RoomMemberAdapter()

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    // 角色过滤器
    var roleFilter: Role = Role.Default
    val memberListener = MemberActionHandler(this)

    override fun getLayoutId() = LayoutRes.activity_room_member

    override fun createViewModel(): RoomSettingsViewModel {
        // The factory captures roomId when the view model is created, so the id must already be
        // injected by then.
        return ViewModelProvider(this, RoomSettingsViewModel.RoomSettingsFactory(roomId)).get(RoomSettingsViewModel::class.java)
    }

    override fun initView() {
        binding.titleBar.setLeftClickListener(BackClickListener(this))
        binding.titleBar.addAction(SearchMemberAction(this, MipmapIds.ic_search))
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The decoration asks the adapter for header ids and header views; rows whose id is -1 get
        // no header.
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))

        // If there is no cache or the room is unknown, the screen closes before any observer is
        // attached.
        val room = cache?.getRoom(roomId) ?: return finish()
        // A missing summary counts as 0, giving a title such as "…(0)".
        val count = room.roomSummary()?.joinedMembersCount ?: 0
        binding.titleBar.setCenterTitle(getString(StringRes.group_chat_members) + "($count)")

        // This call comes before the next line reads powerLevels; if that is still null, no
        // power-level observer is attached.
        viewModel.observePowerLevels(this, roomId)
        // 权限观察
        viewModel.powerLevels?.observe(this, PowerLevelsObserver(this, room))
        adapter.setOnItemChildClickListener(MemberChildClickListener(this))
        binding.indexView.setOnCharIndexChangedListener(IndexViewListener(this))
    }

    /**
     * 加载群成员
     */
    fun refreshMembers(room: Room) {
        // No display-name filter is applied, and only active memberships (invited and joined) are
        // returned.
        val roomMemberQueryParams = roomMemberQueryParams {
            displayName = QueryStringValue.NoCondition
            memberships = Membership.activeMemberships()
        }
        // Each call adds another observer bound to this activity's lifecycle.
        room.getRoomMembersLive(roomMemberQueryParams).observe(this, MembersObserver(this))
    }

    fun setUserRole(role: Role) {
        viewModel.userRole = role
    }

    fun setMembers(data: List<RoomMemberBean>) {
        val chars = ArrayList<Char>()

        data.forEach {
            // Admins, moderators and invited members get no index letter, which matches the rows
            // where getHeaderId returns -1.
            if (it.role != Role.Admin && it.role != Role.Moderator && it.roomMemberSummary.membership != Membership.INVITE) {
                try {
                    if (it.roomMemberSummary.displayName != null) {
                        // The first character goes through Pinyin, then is reduced to an uppercase
                        // A–Z or '#'; for example, "bob" gives 'B' and "7x" gives '#'. A failure
                        // here only drops that member from the index.
                        val c = adapter.toIndexChar(Pinyin.toPinyin(it.displayName!![0]))
                        // Letters are deduplicated and keep the order in which they first appear
                        // in data, not alphabetical order.
                        if (!chars.contains(c))
                            chars.add(c)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (chars.size > 0) {
            binding.indexView.visibility = View.VISIBLE
        } else
            binding.indexView.visibility = View.GONE

        binding.indexView.setCHARS(chars)
        // Replaces the adapter's whole list, then clears the loading flag.
        adapter.setNewData(data)
        viewModel.loading.value = false
    }
}
