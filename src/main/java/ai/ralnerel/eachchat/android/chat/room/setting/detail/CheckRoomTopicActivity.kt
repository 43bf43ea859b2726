/*
 * Shows a room's topic without editing it. The title bar gets the group-description title, a back
 * listener and an edit action. A RoomSettingsViewModel built for the room id from the intent
 * passes its summary to a RoomNameObserver bound to this activity. The factory reads roomId inside
 * initViews, so the intent's key_room_id extra must be present by then.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import androidx.lifecycle.ViewModelProvider
import app.backup.prefs.ButterKnifeActivity
import app.room.setting.detail.CheckTopicBackListener
import app.room.setting.detail.RoomNameObserver
import app.room.setting.detail.TopicTitleBarAction
import app.room.setting.info.RoomSettingsViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/** The room's topic, read-only (RoutePath.CHAT_CHECK_TOPIC); the title bar's action opens the topic editor. */
@Route(path = "/room/check/topic")
class CheckRoomTopicActivity : ButterKnifeActivity() {
    /**
     * Must be assigned before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleBar: TitleBar
    /**
     * Read from the intent on every access. A missing extra gives the empty string rather than
     * null, so the factory always receives a String.
     */
    val roomId: String get() = intent.getStringExtra("key_room_id") ?: ""

    override fun getLayoutId() = R.layout.activity_check_room_topic

    override fun initViews() {
        titleBar.setCenterTitleRes(R.string.edit_group_desc).setLeftClickListener(CheckTopicBackListener(this))
        titleBar.addAction(TopicTitleBarAction(this, getString(R.string.edit)))
        // summary is nullable; when it is null the safe call skips observing, and the screen gets
        // no room data.
        ViewModelProvider(this, RoomSettingsViewModel.RoomSettingsFactory(roomId)).get(RoomSettingsViewModel::class.java)
                .summary?.observe(this, RoomNameObserver<Any>(this))
    }
}
