/*
 * Shows and edits a room's details. initViews builds the RoomSettingsViewModel for roomId, starts
 * power-level observation, and routes the summary and join rules to their observers. It then
 * attaches listeners to the avatar, name, topic and address rows. showReplaceAvatarDialog offers
 * take-photo and pick-picture items. An image returned under request 10000 reaches
 * onActivityResult and is passed to AvatarUploader with the room id. roomId is set by ARouter
 * injection, so it must hold the room before initViews reads it.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.attachment.ViewIds
import app.backup.prefs.ButterKnifeActivity
import app.crypto.keyshare.SessionManager
import app.room.setting.detail.AvatarReplaceClickListener
import app.room.setting.detail.AvatarPreviewClickListener
import app.room.setting.detail.AvatarUploader
import app.room.setting.detail.JoinRuleObserver
import app.room.setting.detail.RoomAddressLongClickListener
import app.room.setting.detail.RoomDetailBackListener
import app.room.setting.detail.RoomDetailOpenTopicListener
import app.room.setting.detail.RoomInfoObserver
import app.room.setting.detail.RoomNameClickListener
import app.room.setting.info.RoomSettingsViewModel
import app.room.setting.detail.RoomDetailAvatarSheetListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.room.model.RoomSummary

/**
 * The room's detail (/room/detail, opened from the settings screen): avatar, name, topic and address. A picked image
 * (request 10000, as the pickers answer) is uploaded as the room's avatar.
 */
@Route(path = "/room/detail")
class RoomDetailActivity : ButterKnifeActivity() {

    @Autowired(name = "key_room_id")
    @JvmField
    var roomId: String = ""

    lateinit var titleBar: TitleBar
    lateinit var viewModel: RoomSettingsViewModel
    /**
     * Not assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomSummary: RoomSummary
    /**
     * A getter, so each access asks SessionManager for the current session again instead of
     * keeping one.
     */
    val userService get() = SessionManager.getOrCreate(this).getCurrentSession()
    /**
     * Built during field initialization, which runs before onCreate, with this activity as its
     * argument.
     */
    val uploader = AvatarUploader(this)

    override fun getLayoutId() = R.layout.activity_room_detail

    override fun initViews() {
        // The view model is built first because the observers and listeners below rely on it. The
        // factory keys it to roomId, and ViewModelProvider returns the same instance to this
        // activity across configuration changes.
        viewModel = ViewModelProvider(this, RoomSettingsViewModel.RoomSettingsFactory(roomId)).get(RoomSettingsViewModel::class.java)
        titleBar.setCenterTitleRes(R.string.group_info).setLeftClickListener(RoomDetailBackListener(this))
        viewModel.observePowerLevels(this, roomId)
        // summary and joinRules are nullable; a null one is simply not observed.
        viewModel.summary?.observe(this, RoomInfoObserver(this))
        viewModel.joinRules?.observe(this, JoinRuleObserver(this))
        // findViewById with !! throws NullPointerException if the layout lacks any of these ids,
        // so the layout and ViewIds must stay in step.
        findViewById<View>(ViewIds.group_avatar_layout)!!.setOnClickListener(AvatarReplaceClickListener(this))
        findViewById<View>(ViewIds.groupIV)!!.setOnClickListener(AvatarPreviewClickListener(this))
        findViewById<View>(ViewIds.group_name)!!.setOnClickListener(RoomNameClickListener(this))
        findViewById<View>(ViewIds.group_desc_layout)!!.setOnClickListener(RoomDetailOpenTopicListener(this))
        // The address row responds to a long press, not a click.
        findViewById<View>(ViewIds.room_adress_layout)!!.setOnLongClickListener(RoomAddressLongClickListener(this))
    }

    /**
     * Each sheet item gets its own RoomDetailAvatarSheetListener for this activity. The action
     * taken for each item depends on that listener.
     */
    fun showReplaceAvatarDialog(v: View) {
        ActionSheetDialog(this).build()
                .addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Black, RoomDetailAvatarSheetListener(this))
                .addSheetItem(getString(R.string.picture), ActionSheetDialog.SheetItemColor.Black, RoomDetailAvatarSheetListener(this))
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to request 10000 that carries data is uploaded; a cancelled pick
        // or another request returns here. super runs first, so fragments still receive every
        // result.
        if (requestCode != 10000 || resultCode != Activity.RESULT_OK || data == null) return
        uploader.uploadPicked(data, roomId)
    }

}
