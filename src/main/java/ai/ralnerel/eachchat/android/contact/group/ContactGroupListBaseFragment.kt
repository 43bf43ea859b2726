/*
 * Holds the room-list setup shared by the list and search fragments, which use the same
 * activity-scoped ContactsGroupListViewModel. initList must run before mAdapter is touched,
 * because the adapter is lateinit and created there. A tap opens the chat route with the room id.
 * A long press shows a one-item remove menu at the last touch point that the host activity
 * recorded.
 */
package ai.ralnerel.eachchat.android.contact.group

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Point
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.backup.prefs.SectionDividerDecoration
import app.popup2.FloatMenuItem
import app.popup2.PopupMenu
import app.util.DensityUtils
import app.binding.StringIds
import app.contact.group.ContactsGroupListViewModel
import app.contact.group.GroupChatAdapter
import app.contact.group.GroupListClickListener
import com.alibaba.android.arouter.launcher.ARouter

abstract class ContactGroupListBaseFragment<VB : ViewDataBinding> : MVVMBaseFragment<VB>() {
    val viewModel: ContactsGroupListViewModel by activityViewModels()
    lateinit var mAdapter: GroupChatAdapter

    fun initList(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(activity)
        // Item animations are off, so diff results dispatched to the adapter are applied without
        // animation.
        list.itemAnimator = null
        mAdapter = GroupChatAdapter()

        list.apply {
            adapter = mAdapter
            // Dividers start 64 dp from the left edge, converted to pixels for the current screen
            // density.
            addItemDecoration(SectionDividerDecoration(marginStart = DensityUtils.dpToPx(context, 64F)))
        }

        mAdapter.setOnItemClickListener { room, _ ->
            ARouter.getInstance().build("/room/chat")
                .withString("key_room_id", room.roomId)
                .withFlags(FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
        mAdapter.setOnItemLongClickListener { room, _ ->
            val menus = mutableListOf<FloatMenuItem>().apply {
                add(FloatMenuItem(getString(StringIds.btn_remove), true))
            }
            PopupMenu(activity).also {
                it.setItems(menus)
                // Index 0 is the only entry, the remove item, and it deletes the pressed room by
                // its id.
                it.setOnItemClickListener { _, menuIndexOrder ->
                    if (menuIndexOrder == 0) viewModel.deleteRoom(room.roomId)
                }
                val baseActivity = activity as? ContactsGroupChatActivity
                // If the host is not ContactsGroupChatActivity, the menu is shown at point (0, 0).
                val itemClickPoint = baseActivity?.displayPoint ?: Point(0, 0)
                it.showAtPoint(itemClickPoint)
            }
        }
        viewBinding.root.setOnClickListener(GroupListClickListener(this))
        // Returning true consumes long clicks on the root view, so nothing else handles them.
        viewBinding.root.setOnLongClickListener { true }
    }

    override fun onResume() {
        super.onResume()
    }

}
