/*
 * Shows the list of report reasons for a room and submits the chosen ones through ReportViewModel.
 * initView wires up the title bar and the adapter, then observes three LiveData streams with the
 * activity as lifecycle owner: complains fills the list, selectedComplains drives the confirm
 * action, and submitSuccess handles a finished report. The confirm action starts disabled, and
 * after that its enabled state is left to ComplainEnableObserver.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.complain

import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.ui.binding.RecyclerListPageBindingBase
import room.setting.complain.ComplainEnableObserver
import room.setting.complain.ReportBackListener
import room.setting.complain.ReportItemClickListener
import room.setting.complain.ReportListObserver
import room.setting.complain.ReportSubmitAction
import room.setting.complain.ReportSuccessObserver
import room.setting.complain.ReportViewModel
import app.base.BaseVmActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 举报群或个人
 */
@Route(path = "/chat/report")
class ReportRoomActivity: BaseVmActivity<ReportViewModel,RecyclerListPageBindingBase>() {

    companion object{
        /**
         * Opens this screen through ARouter, passing the room id under 'key_room_id'.
         */
        fun start(roomId: String) {
            ARouter.getInstance().build("/chat/report")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

    /**
     * Injected from the 'key_room_id' extra; stays empty if the extra is absent.
     */
    @Autowired(name = "key_room_id")
    @JvmField
    var roomId=""
    val adapter= ReportAdapter()

    override fun initView() {
        binding.titleBar.setCenterTitleRes(StringRes.complain)
        val rightView=binding.titleBar.addAction(ReportSubmitAction(this,getString(StringRes.confirm)))
        binding.titleBar.setLeftClickListener(ReportBackListener(this))
        rightView.isEnabled=false
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        binding.recyclerView.adapter=adapter
        // Child clicks come from the row root that ReportAdapter registers with
        // addOnClickListener.
        adapter.onItemChildClickListener=ReportItemClickListener(this)
        viewModel.complains.observe(this, ReportListObserver(this))
        viewModel.selectedComplains.observe(this, ComplainEnableObserver(rightView))
        viewModel.submitSuccess.observe(this, ReportSuccessObserver(this))
    }

    override fun getLayoutId() = LayoutRes.activity_report_room

    override fun createViewModel() = ReportViewModel()

}
