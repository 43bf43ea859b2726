package ai.ralnerel.eachchat.android.contact.group

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Point
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.backup.prefs.BaseCompatActivity
import app.backup.prefs.SectionDividerDecoration
import app.popup2.FloatMenuItem
import app.shared.base.core.common.ui.popup.menu.FloatMenuPopup
import app.util.DensityUtils
import app.binding.StringIds
import app.contact.group.ContactsGroupListViewModel
import app.contact.group.GroupChatAdapter
import app.shared.base.core.contact.group.RootClickListener
import app.contacts.api.SessionHolder
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shared base for the group list and search screens. Both take the same activity-scoped view
 * model, so they see the same rooms and state.
 */
abstract class ContactGroupListBaseFragment<VB : ViewDataBinding> : MVVMBaseFragment<VB>() {
    protected val viewModel: ContactsGroupListViewModel by activityViewModels()
    lateinit var mAdapter: GroupChatAdapter

    fun initList(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(activity)
        // With no item animator, rows are not animated when diff results are submitted.
        list.itemAnimator = null
        mAdapter = GroupChatAdapter()

        list.apply {
            adapter = mAdapter
            addItemDecoration(SectionDividerDecoration(marginStart = DensityUtils.dp2px(context, 64F)))
        }

        // Opens the chat screen for the tapped room, using CLEAR_TOP together with NEW_TASK.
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
            FloatMenuPopup(activity).also {
                it.setItems(menus)
                it.setOnItemClickListener { item ->
                    val menuIndexOrder = menus.indexOf(item)
                }
                val baseActivity = activity as? BaseCompatActivity
                // The popup appears at the host's displayPoint, which ContactsGroupChatActivity
                // updates on each ACTION_DOWN. Other hosts fall back to the screen origin.
                val itemClickPoint = baseActivity?.displayPoint ?: Point(0, 0)
                it.showAtPoint(itemClickPoint)
            }
        }
        v.root.setOnClickListener(RootClickListener(this))
        // Long presses on the root are consumed so they do nothing further.
        v.root.setOnLongClickListener { true }
    }

    override fun onResume() {
        // The session is refreshed before the superclass resume runs.
        SessionHolder.getInstance().refresh()
        super.onResume()
    }

}
