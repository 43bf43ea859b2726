/*
 * Lets the user rename a room. initViews builds the title bar with back and save actions, reads
 * the room id that navigate passes, finds the room in the current session and fills the field with
 * its display name. updateRoomName sends the new name to the Room, and a RoomNameUpdateCallback
 * receives the result.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.resources.AppGlobals
import app.backup.prefs.ButterKnifeActivity
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.room.setting.detail.RoomNameBackClickListener
import app.room.setting.detail.RoomNameSaveAction
import app.room.setting.detail.RoomNameTextWatcher
import app.room.setting.detail.RoomNameUpdateCallback
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.RoomSummary

/**
 * 群名称
 */
@Route(path = "/room/set/name")
open class SetRoomNameActivity : ButterKnifeActivity() {
    lateinit var titleBar: TitleBar
    lateinit var actionView: View
    var roomId: String? = null
    private lateinit var room: Room
    private lateinit var roomSummary: RoomSummary
    var roomName: String? = null
    /**
     * The view is looked up again on every access instead of being cached. The non-null assertion
     * throws if the layout has no view with this id.
     */
    private val roomNameTV: EditTextWithDel get() = findViewById<EditTextWithDel>(ViewIds.roomNameTV)!!

    override fun getLayoutId(): Int {
        return LayoutRes.activity_set_room_name
    }

    override fun initViews() {
        titleBar.setCenterTitleRes(StringRes.edit_group_name)
                .setLeftClickListener(RoomNameBackClickListener(this))
                .addAction(RoomNameSaveAction(this, getString(StringRes.save))).also {
                    actionView = it
                }
        // Save starts disabled. actionView is public, so the watcher and action objects, which are
        // given this activity, can reach it.
        actionView.isEnabled = false
        roomNameTV.addTextChangedListener(RoomNameTextWatcher(this))
        roomNameTV.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        intent.getStringExtra("key_room_id")?.let {
            roomId = it
            // Because let is inline, this return leaves initViews itself. An empty id therefore
            // leaves the field blank and room unassigned.
            if (TextUtils.isEmpty(roomId)) {
                return
            }

            // room and roomSummary are set only when there is a current session and it knows this
            // room. updateRoomName depends on room having been set here.
            SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()?.getRoom(roomId!!)?.apply { room = this }?.roomSummary()?.apply {
                roomSummary = this
                roomName = roomSummary.displayName
                roomNameTV.setText(roomName)
                if (!TextUtils.isEmpty(roomName)) {
                    // Moves the cursor past the last character, for example to position 4 for the
                    // name "Team".
                    roomNameTV.setSelection(roomName!!.length)
                }
            }
        }
    }

    open fun updateRoomName(name: String) {
        show2("")
        room.updateName(name, RoomNameUpdateCallback(this))
    }

    companion object {
        fun navigate(roomId: String) {
            // The route and the "key_room_id" extra must match the @Route path and the key that
            // initViews reads.
            ARouter.getInstance().build("/room/set/name")
                    .withString("key_room_id", roomId)
                    .navigation()
        }
    }

}
