/*
 * Shows the rooms whose ids arrive under key_select_roomid and lets the user remove any of them
 * from the selection. initView asks the view model to load those rooms and observes roomItems,
 * whose updates SelectedRoomListObserver applies to the list. Each row's more button goes through
 * SelectedRoomMoreClickListener to showMorePopup.
 */
package ai.ralnerel.eachchat.android.chat.forward

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.resources.LayoutIds
import app.binding.StringIds
import app.ui.binding.UserSelectBinding
import app.forward.ForwardViewModel
import app.forward.RemoveRoomClickListener
import app.forward.SelectableRoom
import app.forward.SelectedRoomBackClickListener
import app.forward.SelectedRoomListObserver
import app.forward.SelectedRoomMoreClickListener
import app.ui.widget.MorePopupWindow
import app.popup2.FloatMenuItem
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 所选群组
 */
@Route(path = "/room/forward/selected")
class SelectedRoomActivity : BaseVmActivity<ForwardViewModel, UserSelectBinding>() {

    val adapter = ForwardEventAdapter()

    var roomIds: MutableList<String> = ArrayList()

    @Autowired(name = "key_select_roomid")
    @JvmField
    var selectedRoomIds = arrayListOf<String>()

    companion object {
        // The ids travel under the same key that the Autowired selectedRoomIds field reads.
        fun navigate(roomIds: ArrayList<String>) {
            ARouter.getInstance().build("/room/forward/selected")
                .withStringArrayList("key_select_roomid", roomIds)
                .navigation()
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_forward_matrix_message

    override fun initView() {
        binding.titleBar.setCenterTitleRes(StringIds.select_group)
            .setLeftClickListener(
                SelectedRoomBackClickListener(this)
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Shows the more button on each row, and the child click listener below handles its
        // clicks.
        adapter.moreVisible = true
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(
            SelectedRoomMoreClickListener(this)
        )
        // LiveData hands its latest value to a new observer, so observing after the load request
        // still delivers rooms that have already loaded.
        viewModel.getRoomByIds(selectedRoomIds)
        viewModel.roomItems.observe(this,
            SelectedRoomListObserver(this)
        )
    }

    override fun createViewModel(): ForwardViewModel = ForwardViewModel()

    /**
     * The popup holds a single remove item, and RemoveRoomClickListener gets the room and its row
     * position so it can act on that row.
     */
    fun showMorePopup(view: View, forwardRoomBean: SelectableRoom, position: Int) {
        val morePopWindow = MorePopupWindow(
            this,
            RemoveRoomClickListener(this, forwardRoomBean, position)
        )
        val list = arrayListOf<FloatMenuItem>()
        list.add(FloatMenuItem(getString(StringIds.btn_remove), true))
        morePopWindow.setMenuItems(list)
        morePopWindow.showOrDismiss(view)
    }
}
