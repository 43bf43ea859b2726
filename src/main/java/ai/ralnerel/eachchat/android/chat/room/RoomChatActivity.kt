package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.base.event.MentionEvent
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView
import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import android.content.Intent
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.backup.prefs.BaseCompatActivity
import app.backup.prefs.ContentLayout
import app.backup.prefs.EditDialog
import app.chat.apps.actions.ChatPanel
import app.chat.room.ChatItemClickListener
import app.chat.room.ChatItemLongClickListener
import app.chat.room.ChatModel
import app.chat.room.DisturbStateObserver
import app.chat.room.MuteStateObserver
import app.chat.room.ChatPathCallback
import app.chat.room.EventHolder
import app.chat.room.ErrorObserver
import app.chat.room.ImportKeysObserver
import app.chat.room.MessageSelectionListener
import app.chat.room.MessageWrapper
import app.chat.room.PendingQuotesObserver
import app.chat.room.RefreshListener
import app.chat.room.RoomInputListener
import app.chat.room.RoomSettingsTitleBarListener
import app.chat.room.TimelineEventObserver
import app.chat.room.TypingWatcher
import app.chat.room.VoiceRecordController
import app.crypto.keyshare.SessionManager
import app.event.QuoteBean
import app.event.ReplyDraft
import app.event.TextHolder
import app.glide.MxcUrlResolver
import app.preview.PreviewLauncher
import app.router.FilePickerNavigator
import app.router.RoomNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.util.MatrixItem
import org.greenrobot.eventbus.EventBus
import app.chat.room.ChatRoomAction
import app.chat.menu2.MenuChoice
import org.greenrobot.eventbus.Subscribe

/**
 * The room screen (route "/room/chat"): the timeline of one room, newest at the bottom, the input bar and the
 * message actions of ChatModel. Opened with the room id, and optionally an event to jump to and the keyword that
 * found it.
 */
@Route(path = "/room/chat")
@ContentLayout(R.layout.activity_room_chat)
class RoomChatActivity : BaseCompatActivity() {

    lateinit var titleBar: TitleBar
    lateinit var voiceRecordView: View

    /** The extras of the route (RoomNavigator). */
    val roomId: String by lazy { intent.getStringExtra("key_room_id").orEmpty() }
    var targetEventId: String? = null
    /** False while the room shows the event it was opened at (ChatModel's window of one, paged forwards at the
     *  bottom); set after a send (RoomInputListener) or with no newer page left, the timeline goes back to its live end. */
    var targetEmpty = true
        set(value) {
            if (value && !field) viewModel.reloadTimeline()
            field = value
        }
    var mentionStart = 0
    private var mentionReplacesAt = true
    /** A second tap on a text row within doubleClickInterval (ms) opens the text full screen (ChatItemClickListener). */
    var lastTextClickTime = 0L
    val doubleClickInterval = 500L

    val viewModel: ChatModel by lazy { ViewModelProvider(this)[ChatModel::class.java] }
    val errorFormatter by lazy { DefaultErrorFormatter(resources) }
    val keyboardUtil = ChatPanel()
    val inputListener = RoomInputListener(this)
    val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, true) }
    val adapter = ChatAdapter()
    lateinit var input: EditText
    /** The "more" grid (picture, camera, file, call); its items run through RoomKeyController. */
    val appsGrid by lazy { SimpleAppsGridView(this).apply { setCallback(inputListener); loadApps() } }
    val chatVoiceUtils by lazy { VoiceRecordController(this, voiceRecordView).apply { setPlayCallBack(MessageSelectionListener(this@RoomChatActivity)) } }

    /** A finished recording goes out as a voice message. */
    val voiceSender = object : VoiceRecordController.SendCallBack {
        override fun onRecordFinished(time: Long, path: String, name: String) =
                viewModel.sendAudio(this@RoomChatActivity, path, time)
    }

    override fun init() {
        targetEventId = intent.getStringExtra("key_tagert_event_id")
        targetEmpty = targetEventId.isNullOrEmpty()
        input = findViewById(R.id.et_chat)!!
        findViewById<RecyclerView>(R.id.recyclerView)!!.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                    if (!targetEmpty && state == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) targetEmpty = !viewModel.loadMoreForwards()
                }
            })
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setOnRefreshListener(RefreshListener(this))
        viewModel.initRoom(roomId, targetEventId, this)
        viewModel.observePowerLevels(this, roomId)
        adapter.setOnItemChildLongClickListener(ChatItemLongClickListener(this))
        adapter.setOnItemChildClickListener(ChatItemClickListener(this))
        viewModel.timelineEvents.observe(this, PendingQuotesObserver(this))
        viewModel.roomEvents.observe(this, ImportKeysObserver(this))
        viewModel.actionEvents.observe(this, TimelineEventObserver(this))
        viewModel.error.observe(this) { it?.let(ErrorObserver(this)::onChanged) }
        viewModel.roomLive.observe(this) { titleBar.setCenterTitle(it.getOrNull()?.displayName) }
        viewModel.room.getLiveRoomNotificationState().observe(this, MuteStateObserver(viewModel))
        viewModel.muteState.observe(this, DisturbStateObserver(this))
        titleBar.addAction(RoomSettingsTitleBarListener(this, R.mipmap.ic_more))
        input.setText(viewModel.getDraftText())
        input.addTextChangedListener(TypingWatcher(viewModel))
        // A typed '@' (one character, not a pasted text or the draft above) asks whom to mention.
        input.doOnTextChanged { text, start, _, count -> if (count == 1 && text?.startsWith("@", start) == true) EventBus.getDefault().post(MentionEvent(start)) }
        keyboardUtil.init(input, findViewById(R.id.btn_send)!!, inputListener)
        findViewById<View>(R.id.btn_voice)!!.setOnTouchListener { view, event -> onVoiceTouch(view, event) }
        // The selected rows' forward (multi-select, below): one by one or combined, as the action sheet offers.
        findViewById<View>(R.id.tv_forward_selected)!!.setOnClickListener { viewModel.actionEvents.value = ChatRoomAction.OpenAction }
        val panel = findViewById<FrameLayout>(R.id.ly_kvml)!!
        findViewById<View>(R.id.btn_multimedia)!!.setOnClickListener {
            if (panel.childCount == 0) panel.addView(appsGrid)
            panel.isVisible = !panel.isVisible
        }
    }

    /** Hold the voice button to record (the input bar's listener starts it), slide up to cancel, let go to send. */
    fun onVoiceTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) inputListener.onMoreClick(view)
        else chatVoiceUtils.onTouchEvent(event)
        return true
    }

    /** Where the finger last went down: the message menu of a long-pressed row (ChatItemLongClickListener) shows there. */
    val point = Point()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) point.set(ev.rawX.toInt(), ev.rawY.toInt())
        return super.dispatchTouchEvent(ev)
    }

    /** A long-pressed avatar (ChatItemLongClickListener) mentions its sender at the cursor; typed: after a typed '@'. */
    fun mentionMemberFor(userId: String?, typed: Boolean) {
        if (userId == null) return
        if (!typed) mentionStart = input.selectionStart
        mentionReplacesAt = typed
        addMention(viewModel.room.getRoomMember(userId)?.displayName ?: userId, userId)
        mentionReplacesAt = true
    }

    @Subscribe
    fun onQuote(quote: QuoteBean) {
        keyboardUtil.quoteEvent = quote.quoteEvent
    }

    @Subscribe
    fun onReply(draft: ReplyDraft) {
        keyboardUtil.replyEvent = draft.replyEvent
    }

    /** '@' at start: the room's member picker (/room/chat/mention), whose pick comes back to onActivityResult. */
    @Subscribe
    fun onMention(event: MentionEvent) {
        mentionStart = event.start
        ARouter.getInstance().build("/room/chat/mention").withString("key_room_id", roomId).navigation(this, MENTION_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val userId = data?.getStringExtra("key_matrix_id")
        if (requestCode == MENTION_REQUEST && resultCode == RESULT_OK && userId != null) addMention(data.getStringExtra("key_display_name") ?: userId, userId)
        if (resultCode != RESULT_OK || data == null) return
        // The "more" grid's picks: a file (882), pictures from the gallery or the camera (881).
        data.getStringExtra("file_path")?.takeIf { requestCode == 882 }?.let { viewModel.sendFile(this, it) }
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 881) for (image in PictureSelector.obtainMultipleResult(data)) {
            viewModel.sendImage(this, listOf(image.androidQToPath, image.compressPath, image.realPath).firstOrNull { !it.isNullOrEmpty() } ?: image.path, image.width, image.height)
        }
    }

    /** The picked member replaces the typed '@' with a mention span "@name " that carries the member (sent as a pill). */
    fun addMention(name: String, userId: String) {
        val builder = SpannableStringBuilder(input.text)
        val start = mentionStart.coerceIn(0, builder.length)
        if (mentionReplacesAt && builder.getOrNull(start) == '@') builder.delete(start, start + 1)
        val content = "@$name "
        val span = MentionImageSpan(this, input.textSize.toInt(), content).apply { setMatrixItem(MatrixItem.UserItem(userId, name, null)) }
        builder.insert(start, content)
        builder.setSpan(span, start, start + content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        input.setText(builder)
        input.setSelection(start + content.length)
    }

    /** A message menu's "Select" starts multi-select with that message (rows then toggle on a tap); a forward ends it. */
    @Subscribe
    fun onMenuChoice(choice: MenuChoice) {
        adapter.multiSelect = choice.isMultiMode
        adapter.selectedEventIds.clear()
        viewModel.selectedEvents = listOfNotNull(choice.chooseEvent)
        choice.chooseEvent?.eventId?.let { adapter.selectedEventIds.add(it) }
        findViewById<View>(R.id.tv_forward_selected)!!.isVisible = choice.isMultiMode
        adapter.notifyDataSetChanged()
    }

    /** The resend button of a failed message's row, once confirmed; another open room screen leaves it alone. */
    @Subscribe
    fun onResend(holder: EventHolder) {
        if (holder.event.root.roomId == roomId) viewModel.sendTimelineEvent(holder.event)
    }

    /** A withdrawn text comes back to the input. */
    @Subscribe
    fun onWithdrawn(text: TextHolder) {
        input.setText(text.text)
    }

    /** A tapped image row (the tree's ChatItemClickListener calls this) opens the image preview of that event. */
    fun showImagePreviewFor(position: Int) {
        val event = adapter.data[position].timelineEvent.root
        val content = event.getClearContent().toModel<MessageImageContent>() ?: return
        val bean = ImageVideoPreviewBean().apply {
            url = MxcUrlResolver.resolveMxc(content.getFileUrl())
            roomId = event.roomId
            eventId = event.eventId
        }
        PreviewLauncher.launchPreviewAt(this, listOf(bean), 0)
    }

    fun updateTimelineFor(list: List<TimelineEvent>) {
        adapter.setNewData(list.map { MessageWrapper(it) })
        viewModel.markAsRead()
    }

    /** Pulling down loads the next older page. */
    fun setTopLoading(loading: Boolean) {
        if (loading) viewModel.loadMoreBackwards()
    }

    fun getSession() = SessionManager.getOrCreate(this).getCurrentSession()

    /** The file picker, then the password of the key file. */
    fun pickKeysFile() {
        FilePickerNavigator.pickFileWithListener(getString(R.string.import_room_keys), ChatPathCallback(this))
    }

    override fun onPause() {
        super.onPause()
        viewModel.updateDraft(input.text?.toString())
        viewModel.sendTypingState(false)
    }

    override fun onDestroy() {
        viewModel.disposeTimeline()
        chatVoiceUtils.release()
        super.onDestroy()
    }

    companion object {
        const val MENTION_REQUEST = 888

        fun start(roomId: String) = RoomNavigator.openRoom(roomId)

        fun start(roomId: String, targetEventId: String?, keyword: String?) =
                RoomNavigator.openRoomWithEvent(roomId, targetEventId, keyword)

        fun openRoom(roomId: String) = RoomNavigator.openRoom(roomId)

        /** Asks the password of the key file at path and imports its room keys. */
        fun importKeysFor(activity: RoomChatActivity, path: String) {
            EditDialog(activity).inflate().setTitleRes(R.string.import_room_keys)
                    .setPositiveButton(activity.getString(R.string.confirm), { password ->
                        activity.show2(activity.getString(R.string.import_room_keys))
                        activity.viewModel.importKeys(password.text.toString(), path)
                        null
                    }).show()
        }
    }
}
