/*
 * Shows a room's topic and, when the caller allows it, lets the user edit and save it. initViews
 * reads the room id and a can_update flag from the intent and adds a save action only in edit
 * mode. It then loads the room summary to fill the field and remember originalTopic. onBackPressed
 * compares the field with originalTopic and asks before discarding a change. updateTopic sends the
 * new topic to the Room with a RoomTopicUpdateCallback.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import android.view.View
import app.resources.AppGlobals
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.ButterKnifeActivity
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.room.setting.detail.RoomTopicBackClickListener
import app.room.setting.detail.RoomTopicClickListener
import app.room.setting.detail.RoomTopicSaveAction
import app.room.setting.detail.RoomTopicTextWatcher
import app.room.setting.detail.RoomTopicUpdateCallback
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.EditText
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.RoomSummary

/**
 * 房间简介
 */
@Route(path = "/room/set/topic")
class SetRoomTopicActivity : ButterKnifeActivity() {
    lateinit var titleBar: TitleBar
    lateinit var actionView: View
    private lateinit var roomId: String
    private lateinit var room: Room
    private lateinit var roomSummary: RoomSummary
    lateinit var originalTopic: String
    private val roomTopicET: EditText get() = findViewById<EditText>(ViewIds.roomTopicET)!!

    override fun getLayoutId(): Int {
        return LayoutRes.activity_set_room_topic
    }

    override fun initViews() {
        // The flag defaults to false. A launch through navigate sets no flag, so it opens the
        // topic read-only.
        val canUpdate = this.intent.getBooleanExtra("can_update", false)
        val roomId = this.intent.getStringExtra("key_room_id")
        // Without a room id, the title bar, field and room are all left untouched.
        if (roomId != null) {
            this.roomId = roomId

            val saveAction = RoomTopicSaveAction(this, getString(StringRes.save))
            titleBar.setCenterTitleRes(StringRes.edit_group_desc)
                .setLeftClickListener(RoomTopicBackClickListener(this))
                .also { actionView = it }

            if (canUpdate) {
                titleBar.addAction(saveAction)
            } else {
                // In read-only mode no save action is added, and the field cannot take focus.
                roomTopicET.isFocusable = false
            }

            // The save action is disabled before the stored topic is loaded.
            titleBar.findActionView(saveAction).isEnabled = false
            SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()?.getRoom(this.roomId)?.apply { room = this }?.roomSummary()?.apply {
                roomSummary = this
                originalTopic = roomSummary.topic
                roomTopicET.setText(originalTopic)
                if (originalTopic.isNotEmpty()) {
                    roomTopicET.setSelection(originalTopic.length)
                }
                // The watcher is attached after setText, so loading the stored topic does not
                // reach it. It gets saveAction, which is the same action whose view was just
                // disabled.
                roomTopicET.addTextChangedListener(RoomTopicTextWatcher(this@SetRoomTopicActivity, saveAction))
                roomTopicET.requestFocus()
            }
        }
    }

    fun updateTopic(topic: String) {
        show2("")
        room.updateTopic(topic, RoomTopicUpdateCallback(this))
    }

    /**
     * Lets other classes go back without the discard check. Calling onBackPressed instead would
     * run the comparison and show the dialog again.
     */
    fun callSuperBackPressed() = super.onBackPressed()

    override fun onBackPressed() {
        // For example, with an original topic "abc", a field holding "abcd" shows the dialog,
        // while a field holding "abc" goes back at once.
        if (originalTopic != roomTopicET.text.toString()) {
            val dialog = AlertDialogBuilder(this)
                .build()
                .setTitle(StringRes.confirm_to_discard)
            dialog.setPositiveButton(StringRes.quit, RoomTopicClickListener(this))
            // Choosing to continue editing gets no listener, so the field keeps its text.
            dialog.setNegativeButton(StringRes.continue_edit, null)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun navigate(roomId: String) {
            ARouter.getInstance().build("/room/set/topic")
                    .withString("key_room_id", roomId)
                    .navigation()
        }

        /**
         * Unlike navigate, this passes can_update explicitly, so the caller chooses between edit
         * mode and read-only mode.
         */
        fun navigateWithUpdate(roomId: String, canUpdate: Boolean) {
            ARouter.getInstance().build("/room/set/topic")
                .withString("key_room_id", roomId)
                .withBoolean("can_update", canUpdate)
                .navigation()
        }
    }
}
