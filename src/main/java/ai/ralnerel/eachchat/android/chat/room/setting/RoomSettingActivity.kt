/*
 * Shows and edits the settings of a group room. initViews reads the room id from the intent,
 * builds a RoomSettingModel for that room, and attaches observers for the summary, members,
 * notification state, contact saving, loading and contacts, plus one shared click listener. Member
 * selection comes back as EventBus SelectionState events, which either open a chat or invite the
 * users. During an invite, selectedCount and selectDialog hold state that finishSelection later
 * uses to close the selection screen and post EmptySelection. Power-level events show or hide the
 * editing affordances.
 */
package ai.ralnerel.eachchat.android.chat.room.setting

import app.resources.AppGlobals
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.BaseCompatActivity
import app.backup.prefs.ButterKnifeActivity
import app.backup.prefs.TextLinkMovement
import app.glide.GlideUtils
import ai.ralnerel.eachchat.android.R
import app.attachment.SessionHolder
import app.chat.room.base.BackClickListener
import app.chat.room.base.ContactsErrorObserver
import app.chat.room.base.ContactsRoomObserver
import app.chat.room.base.InviteMembersCallback
import app.chat.room.base.LinkClickListener
import app.chat.room.base.LoadingStateObserver
import app.chat.room.base.MemberListUpdater
import app.chat.room.base.MuteNotificationsCallback
import app.chat.room.base.OpenRoomCallback
import app.chat.room.base.QuitGroupClickListener
import app.chat.room.base.RoomMembersObserver
import app.chat.room.base.RoomNotificationObserver
import app.chat.room.base.RoomSettingClickListener
import app.chat.room.base.RoomSettingModel
import app.chat.room.base.RoomSummaryObserver
import app.chat.room.base.SaveContactObserver
import app.chat.room.base.SaveToCollectionCallback
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import app.selection.EmptySelection
import app.selection.SelectionState
import app.crypto.keyshare.SessionManager

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.base.ui.UserListMoreView
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.service.SelectMemberService

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState

import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary

@Route(path = "/room/setting")
class RoomSettingActivity : ButterKnifeActivity() {

    /**
     * Assigned in initViews, so reading it before then, or after initViews returned early for a
     * missing room id, throws UninitializedPropertyAccessException.
     */
    lateinit var model: RoomSettingModel
        private set
    /**
     * Set only when the intent carries "key_room_id", the key that navigate writes.
     */
    lateinit var roomId: String
        private set
    var isSaveToCollection: Boolean = false
    var roomTopic: String? = null
    /**
     * Set to the number of invited ids in onSelectConfirmEvent. finishSelection does nothing while
     * this is non-zero.
     */
    var selectedCount = 0
    /**
     * The selection screen that was shown as busy during an invite. It is kept so finishSelection
     * can dismiss it and then drop the reference.
     */
    private var selectDialog: BaseCompatActivity? = null
    var editIcon: ImageView? = null
    /**
     * initViews calls this without assigning it, so it must already be set when initViews runs.
     */
    lateinit var titleBar: TitleBar
    /**
     * Read by showQuitDialog to decide whether the quit-blocked tip applies.
     */
    var memberCount = 0

    @JvmField
    @Autowired(name = "/contact/select/service")
    var selectMemberService: SelectMemberService? = null

    var isSaveContact: Boolean = false

    private val sessionManager: SessionManager = SessionManager.getOrCreate(AppGlobals.appContext)
    /**
     * Starts as ALL_MESSAGES_NOISY. toggleMute reads it to choose the next state.
     */
    var notificationState: RoomNotificationState = RoomNotificationState.ALL_MESSAGES_NOISY
    /**
     * showQuitDialog checks this list for the current user's id.
     */
    val selectedIds: MutableList<String> = ArrayList()

    /**
     * Evaluated at construction, so the activity cannot be created when there is no current
     * session, because the !! throws.
     */
    val roomApi: Session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()!!

    /**
     * A single listener instance is set on every clickable view in initViews.
     */
    private val clickListener: View.OnClickListener = RoomSettingClickListener(this)
    /**
     * Passed as the callback to model.inviteUsers.
     */
    private val memberAdapter = InviteMembersCallback(this)

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun initViews() {
        val roomAvatarIV = findViewById<ImageView>(R.id.roomAvatarIV)!!
        GlideUtils.loadDefaultPersonIcon(roomAvatarIV)

        //intent extra
        val roomId = intent.getStringExtra("key_room_id") ?: return
        this.roomId = roomId

        titleBar.setCenterTitleRes(R.string.group_info)
            .setLeftClickListener(BackClickListener(this))

        val factory = RoomSettingModel.RoomSettingModelFactory(roomId)
        // The factory passes the room id into the model. ViewModelProvider reuses an existing
        // RoomSettingModel for this activity if one is already held.
        model = ViewModelProvider(this, factory)[RoomSettingModel::class.java]
        model.observePowerLevels(this, roomId)

        // Each of these null checks returns early. That skips every later observer, all click
        // listeners and observeModel.
        val roomSummary = model.getRoomSummary() ?: return
        roomSummary.observe(this, RoomSummaryObserver(this))

        val roomMembers = model.getRoomMembers() ?: return
        roomMembers.observe(this, RoomMembersObserver(this, roomSummary))

        val notificationState = model.getNotificationState() ?: return
        notificationState.observe(this, RoomNotificationObserver(this))

        model.saveContactState.observe(this, SaveContactObserver(this))

        findViewById<SwitchView>(R.id.sv_save_to_collection)!!.setOnClickListener(clickListener)
        findViewById<SwitchView>(R.id.sv_mute_notifications)!!.setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.quit_group_layout)!!.setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.roomDetailLayout)!!.setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.groupSettingLayout)!!.setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.groupMemberLayout)!!.setOnClickListener(clickListener)

        findViewById<TextView>(R.id.search_history_tv)!!.setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_file_management)!!.setOnClickListener(clickListener)

        findViewById<SwitchView>(R.id.sv_save_contact)!!.setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.group_desc_layout)!!.setOnClickListener(clickListener)
        findViewById<TextView>(R.id.groupDescTV)!!.setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.complaints_layout)!!.setOnClickListener(clickListener)

        // Observe the model.
        observeModel()

    }

    /**
     * A null or empty topic clears and hides the description and shows the "not set" label.
     * Otherwise the description is shown and the label is hidden.
     */
    fun showRoomTopic(topic: String?) {
        if (topic.isNullOrEmpty()) {
            findViewById<TextView>(R.id.groupDescTV)!!.text = ""
            findViewById<TextView>(R.id.groupDescTV)!!.visibility = View.GONE
            findViewById<TextView>(R.id.notSetTV)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.groupDescTV)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.notSetTV)!!.visibility = View.GONE

            val spanString = SpannableStringBuilder(topic)
            findViewById<TextView>(R.id.groupDescTV)!!.text = spanString
            // Taps on links inside the topic text go to LinkClickListener through
            // TextLinkMovement.
            findViewById<TextView>(R.id.groupDescTV)!!.movementMethod =
                TextLinkMovement(LinkClickListener(this))
        }
    }

    private fun observeModel() {
        val errorFormatter = DefaultErrorFormatter(resources)
        model.loading.observe(this, LoadingStateObserver(this))
        model.contactsError.observe(this, ContactsErrorObserver(this, errorFormatter))
        model.contacts.observe(this, ContactsRoomObserver(this))
    }

    /**
     * Hands the work to the UI thread so callers on other threads can update the member views.
     * MemberListUpdater does the actual drawing.
     */
    fun showMembers(users: List<RoomMemberSummary>) {
        this@RoomSettingActivity.runOnUiThread(MemberListUpdater(this, users))
    }

    /**
     * Appends a new empty square avatar view to the members strip and returns it, so the caller
     * can load an image into it.
     */
    fun addMemberAvatarView(): ImageView {
        val imageView = ImageView(this)
        imageView.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_click))
        findViewById<UserListMoreView>(R.id.llGroupChatMembers)!!.addView(imageView)

        // The dimension is converted to pixels and truncated, so 40.7 becomes 40.
        val imgSize = resources.getDimension(R.dimen.group_members_avatar_size).toInt()
        val params = LinearLayout.LayoutParams(imgSize, imgSize)
        imageView.layoutParams = params

        return imageView
    }

    /**
     * Shows the busy indicator first. SaveToCollectionCallback then receives the outcome of
     * setUserRole.
     */
    fun toggleSaveToCollection() {
        this.show2("")
        model.setUserRole(SaveToCollectionCallback(this))
    }

    fun showQuitDialog() {
        // For example, if selectedIds is exactly the current user's id and memberCount is 3, only
        // a tip with a no-op Sure button appears. In every other case the confirm dialog's Sure
        // runs QuitGroupClickListener.
        if (selectedIds.contains(SessionHolder.userId) && selectedIds.size == 1 && memberCount > 1) {
            val builder = AlertDialogBuilder(this).build().setTitle(R.string.admin_quit_group_tip)
            builder.setPositiveButtonColor(R.color.send_btn_color)
            builder.setPositiveButton(R.string.sure, null)
            builder.show()
            return
        }
        val builder = AlertDialogBuilder(this).build().setTitle(R.string.quit_group_tip)
        builder.setPositiveButton(R.string.sure, QuitGroupClickListener(this))
        builder.setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun toggleMute() {
        this.show2("")
        // Any state other than MUTE leads to MUTE. MUTE leads back to ALL_MESSAGES_NOISY.
        var nextState = RoomNotificationState.MUTE
        if (notificationState == RoomNotificationState.MUTE)
            nextState = RoomNotificationState.ALL_MESSAGES_NOISY
        model.setNotificationState(nextState, MuteNotificationsCallback(this))

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectConfirmEvent(event: SelectionState) {
        // Events that arrive while finishing, or with a null or empty selection, are ignored.
        if (isFinishing || event.selectedIds.isNullOrEmpty()) {
            return
        }
        // The visibility of directSettingLayout decides the branch. When it is visible, the
        // selection starts a chat through OpenRoomCallback; otherwise the selected users are
        // invited to this room.
        if (findViewById<LinearLayout>(R.id.directSettingLayout)!!.visibility == View.VISIBLE) {
            event.activity.show2("")
            model.startChat(false, false, event.selectedIds,
                OpenRoomCallback(this, event))
        } else {
            // Kept so that finishSelection can dismiss this screen once selectedCount reaches
            // zero.
            this.selectDialog = event.activity
            selectDialog?.show2("")

            selectedCount = event.selectedIds.size
            model.inviteUsers(event.selectedIds, memberAdapter)
        }
    }

    /**
     * Ends the member selection once the selected count has dropped to zero.
     */
    fun finishSelection() {
        if (selectedCount != 0) {
            return
        }

        // The selection screen is dismissed before EmptySelection is posted, and the reference is
        // cleared afterwards, so a later call only posts the event.
        selectDialog?.dismiss()
        EventBus.getDefault().post(EmptySelection())
        selectDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFinishEvent(selectFinishEvent: EmptySelection) {
        if (isFinishing) {
            return
        }

        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePowerLevels(updatePowerLevelsEvent: UpdatePowerLevelsEvent) {
        if (isFinishing) {
            return
        }
        // The edit icon is updated only if it has been assigned. It is visible only while the
        // model reports that users can be invited.
        editIcon?.let {
            if (model.canInviteUsers()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // The topic arrow follows canChangeTopic in the same way.
        if (model.canChangeTopic()) {
            findViewById<ImageView>(R.id.roomDescArrowIV)!!.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.roomDescArrowIV)!!.visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_room_setting

    companion object {

        fun navigate(roomId: String) {
            ARouter.getInstance().build("/room/setting")
                .withString("key_room_id", roomId)
                .navigation()
        }
    }
}
