/*
 * Shows one room invitation handed over by route and lets the user accept it, refuse it or open
 * its avatar in a full preview. navigate() puts a RoomInviteDetail into the "roomInviteDetail"
 * extra, and the injector copies it into roomInviteDetail. initView then moves it into the view
 * model's inviteDetail LiveData. Click handling reads the room id and avatar back from that
 * LiveData rather than from the field.
 */
package ai.ralnerel.eachchat.android.contact.invite

import app.resources.AppGlobals
import app.preview.PreviewLauncher
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.ResourceIds
import app.contact.binding.FriendRequestBinding
import ai.ralnerel.eachchat.android.contact.group.RoomInviteDetail
import a.a.a.a.d.roominvite.CloseRoomInviteDetailClickListener
import a.a.a.a.d.roominvite.NoOpInviteObserver
import a.a.a.a.d.roominvite.RoomInviteDetailFinishObserver
import a.a.a.a.d.roominvite.RoomInviteViewModel
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.base.BaseVmActivity
import android.graphics.Rect
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/invite/detail")
class RoomInviteDetailActivity : BaseVmActivity<RoomInviteViewModel, FriendRequestBinding>() {

    /**
     * Stays null when the launching intent has no "roomInviteDetail" extra, and initView then
     * closes the screen.
     */
    @JvmField
    @Autowired
    var roomInviteDetail: RoomInviteDetail? = null


    override fun getLayoutId() = ContactLayoutRes.activity_room_invite_detail

    /**
     * Built directly rather than through ViewModelProvider. The session comes from a nullable
     * config and may itself be null.
     */
    override fun createViewModel(): RoomInviteViewModel = RoomInviteViewModel(
        AppGlobals.config?.getCurrentSession(),
        AppDatabase.getDatabase(this).getUpdateTimeDao()
    )


    override fun initView() {
        viewModel.busy.observe(this, RoomInviteDetailFinishObserver(this))
        binding.titleBar.setLeftClickListener(CloseRoomInviteDetailClickListener(this))
        viewModel.diffResult.observe(this, NoOpInviteObserver.instance)
        // Copied to a local so the null check can smart-cast, which a mutable property does not
        // allow.
        val detail = roomInviteDetail
        // Without a detail there is nothing to show, so the screen finishes and inviteDetail is
        // never set.
        if (detail == null) {
            finish()
            return
        }
        viewModel.inviteDetail.value = detail
    }

    override fun onClick(view: View) {
        when(view.id) {
            ResourceIds.btn_accept -> viewModel.acceptInvite(viewModel.inviteDetail.value?.roomId ?: "")
            ResourceIds.btn_refuse -> viewModel.refuseInvite(viewModel.inviteDetail.value?.roomId ?: "")
            // Does nothing when inviteDetail holds no value. Inside run, avatar and isDirect are
            // the detail's own properties.
            ResourceIds.iv_avatar -> viewModel.inviteDetail.value?.run {
                val referenceBean = ImageVideoPreviewBean().apply {
                    setUrl(avatar)
                    setErrorImageRes(
                        if (isDirect) DrawableIds.ic_user_avatar_pre_error
                        else DrawableIds.ic_room_avatar_pre_error
                    )
                    // Passes the avatar view's current on-screen rectangle as the preview bounds.
                    val rect = Rect().apply { binding.ivAvatar.getGlobalVisibleRect(this) }
                    setBounds(rect)
                }
                // The qualified this is needed because plain this inside run is the detail. Index
                // 0 selects the only item.
                PreviewLauncher.launchPreviewAt(this@RoomInviteDetailActivity, listOf(referenceBean), 0)
            }
        }
    }

    companion object {
        fun navigate(roomInviteDetail: RoomInviteDetail) {
            ARouter.getInstance().build("/contact/invite/detail")
                .withParcelable("roomInviteDetail", roomInviteDetail)
                .navigation()
        }
    }

}
