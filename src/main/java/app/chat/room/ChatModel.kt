/*
 * Backs one Matrix chat room screen. initRoom resolves the Room from repository, opens a Timeline
 * (from the live end, or centred on a target event) and attaches one shared listener; after that,
 * every send, resend, paging, draft, typing and read-marker call goes straight to that room or
 * timeline. Outgoing text, quotes, files, audio and images first pass a network check, and files
 * also pass AppConfig size limits, before reaching sendEvent or sendMedia. Selection actions read
 * selectedEvents, parse each event's content with Moshi into MessageContent subtypes, and report
 * through actionEvents, roomEvents or EventBus MenuChoice posts. getContentText and its three
 * Jsoup helpers turn a formatted_body into quotable HTML.
 */
package app.chat.room

import app.router.ForwardNavigator
import ai.ralnerel.eachchat.android.matrix.bean.MessageQuoteContent
import ai.ralnerel.eachchat.android.service.CollectionService
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import ai.ralnerel.eachchat.android.service.LoginService
import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.resources.AppGlobals
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil
import app.share.FileUtils
import app.util.ToastUtils2
import app.chat.R
import app.chat.room.base.RoomSettingViewModel
import app.chat.menu2.MenuChoice
import app.contacts.api.UserCountService
import app.matrix.copyEvents
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.NoOpMatrixCallback
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.api.session.room.read.ReadService
import org.matrix.android.sdk.api.session.room.send.UserDraft
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineEventFilters
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import android.graphics.BitmapFactory
import android.media.ExifInterface
import app.attachment.StringRes
import kotlinx.coroutines.withContext

class ChatModel: RoomSettingViewModel() {



    /**
     * Resolved through ARouter on first use; the !! throws if no LoginService implementation is
     * registered. initRoom calls syncConfig on it.
     */
    private val loginService: LoginService by lazy {
        ARouter.getInstance().navigation(LoginService::class.java)!!
    }

    private val eachChatRoomService: EachChatRoomService by lazy {
        ARouter.getInstance().navigation(EachChatRoomService::class.java)!!
    }

    private val collectionService: CollectionService by lazy {
        ARouter.getInstance().navigation(CollectionService::class.java)!!
    }


    /**
     * Created on first use. sendImageCoroutine queries it on the IO dispatcher for the total media
     * size already stored.
     */
    private val userCountService: UserCountService by lazy {
        UserCountService.createService()
    }

    /**
     * room is assigned only inside initRoom's repository branch, and nearly every method reads
     * room or timeline. Reading either before a successful initRoom throws
     * UninitializedPropertyAccessException.
     */
    lateinit var room: Room

    lateinit var roomId: String

    /**
     * Created only in initRoom. reloadTimeline and focusEvent restart this same instance instead
     * of creating a new one.
     */
    private lateinit var timeline: Timeline

    /**
     * Non-null only while the timeline was opened at a specific event. reloadTimeline uses it to
     * decide whether a backward page is needed after returning to the live end; focusEvent,
     * reloadTimeline and clearTargetEvent reset it to null.
     */
    private var targetEventId: String? = null

    val timelineEvents = MutableLiveData<List<TimelineEvent>>()

    /**
     * Used as the initial window of a live-end timeline and as the count for every paginate call,
     * except the single-event backward step in loadForwardsOrBackwards.
     */
    private val pageSize = 20

    val loadingState = MutableLiveData(false)

    /**
     * Receives key-import results through setValue, which LiveData allows only on the main thread.
     * actionEvents below uses postValue instead and can be fed from any thread.
     */
    val roomEvents = MutableLiveData<ChatRoomAction>()

    private val keyMap = HashMap<Int, Int>()

    lateinit var roomLive: LiveData<Optional<RoomSummary>>

    /**
     * The selection that the forward, collect and delete methods work on; callers replace it, and
     * each of those methods iterates it directly.
     */
    var selectedEvents: List<Event> = ArrayList()

    val actionEvents = MutableLiveData<ChatRoomAction>()

    /** Whether the room is muted (MuteStateObserver); the title shows the disturb icon (DisturbStateObserver). */
    val muteState = MutableLiveData(false)

    /**
     * roomId and targetEventId are set unconditionally, but room, timeline, roomLive and the
     * observers are set up only when repository is non-null, and getRoom(roomId)!! throws if the
     * session has no such room. With no target, the timeline starts at the live end with a window
     * of pageSize; with a target, it starts at that event with a window of 1.
     */
    fun initRoom(roomId: String, targetEventId: String?, owner: LifecycleOwner) {
        this.roomId = roomId
        this.targetEventId = targetEventId
        // One filter set shared by both timeline branches; its event-type list names messages,
        // encrypted events and call hangups.
        val timelineFilters = TimelineEventFilters(
                true,
                true,
                true,
                true,
                listOf(EventType.MESSAGE, EventType.ENCRYPTED, EventType.CALL_HANGUP)
        )

        repository?.let {
            room = it.getRoom(roomId)!!
            if (targetEventId.isNullOrEmpty()) {
                timeline = room.createTimeline(
                        null,
                        TimelineSettings(
                                pageSize,
                                timelineFilters
                        )
                )
                timeline.start()
            }
            else {
                timeline = room.createTimeline(
                        targetEventId,
                        TimelineSettings(
                                1,
                                timelineFilters
                        )
                )
                timeline.start()
            }
            // Must follow createTimeline and start, because it detaches every listener from the
            // newly assigned timeline before adding timelineListener.
            resetTimelineListener()
            roomLive = room.getRoomSummaryLive()

            room.loadRoomMembersIfNeeded(object : MatrixCallback<Unit> {
                override fun onFailure(failure: Throwable) {
                    Timber.e("Room member sync failed.")
                }

                override fun onSuccess(data: Unit) {
                    Timber.i("Room member sync success.")
                }

            })

            // The observation is tied to owner's lifecycle, and each value is only logged here.
            room.getLiveMuteState().observe(owner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    Timber.i("Mute Status: " + t.toString())
                }

            })

            loginService.syncConfig()
        }
    }

    /**
     * Example: when the room was opened at a target event, the timeline held one event. After
     * restartWithEventId(null) jumps to the live end, needLoadMore is true and one backward page
     * of pageSize (20) is requested. Without a target, only the restart happens. targetEventId is
     * cleared first, so later reloads take the plain path.
     */
    fun reloadTimeline() {
        val needLoadMore = targetEventId.isNullOrEmpty().not()
        targetEventId = null
        resetTimelineListener()
        timeline.restartWithEventId(null)
        if (needLoadMore) loadMoreBackwards()
    }

    /** The input bar drops the event the room was opened at; a later reloadTimeline pages from the live end. */
    fun clearTargetEvent() {
        targetEventId = null
    }

    /**
     * Drops any stored target, re-attaches the single listener and restarts the existing timeline
     * around eventId. Unlike reloadTimeline, it never pages afterwards.
     */
    fun focusEvent(eventId: String) {
        targetEventId = null
        resetTimelineListener()
        timeline.restartWithEventId(eventId)
    }

    /**
     * Sends an m.room.message event built from MessageQuoteContent that embeds a copy of the
     * quoted root event; without network it only shows a toast. The plain body is always the
     * trimmed message. formattedBody and the custom HTML format are added only when getContentText
     * yields non-blank text, with the quote in a blockquote and the new text entity-encoded, e.g.
     * "  a<b " becomes "a&lt;b".
     */
    fun quoteMessage(context: Context, message: CharSequence, timelineEvent: TimelineEvent) {
        val quoteEvent = timelineEvent.root
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(context, context.getString(R.string.network_error_and_check))
            return
        }
        // copyEvents receives exactly one event and its first result is embedded, so list[0]
        // throws if it returns an empty list.
        val list = copyEvents(listOf(quoteEvent))
        val quoteBody = getContentText(quoteEvent)
        val messageQuoteContent = MessageQuoteContent(
            "m.text",
            message.trim().toString(),
            event = list[0]
        )
        if (quoteBody.isNotBlank()) {
            messageQuoteContent.body = message.trim().toString()
            messageQuoteContent.formattedBody = "<blockquote>\n<p>${quoteHtml(quoteEvent, quoteBody)}</p>\n</blockquote>\n\n<p>${TextUtils.htmlEncode(message.trim().toString())}</p>"
            messageQuoteContent.format = "org.matrix.custom.html"
        }
        room.sendEvent(
                eventType = "m.room.message",
                content = MoshiProvider.providesMoshi().adapter(MessageQuoteContent::class.java)
                        .toJsonValue(messageQuoteContent) as Content
        )
    }

    /**
     * Text from an event without formatted_body is entity-encoded, so "a<b" becomes "a&lt;b". Text
     * from an event with formatted_body is cut down to Jsoup's relaxed safelist instead.
     */
    private fun quoteHtml(event: Event, text: String): String {
        // The check looks at the quoted event's content, while text is what getContentText
        // produced from it; for formatted events, text is therefore already HTML shaped by the
        // Jsoup helpers.
        val formattedBody = event.content?.get("formatted_body") as String?
        return if (formattedBody.isNullOrEmpty()) {
            TextUtils.htmlEncode(text)
        } else {
            Jsoup.clean(text, Safelist.relaxed())
        }
    }

    /**
     * Like the other senders, it checks connectivity first and shows a toast instead of sending.
     * The untrimmed message goes to replyToMessage together with the whole TimelineEvent.
     */
    fun replyMessage(context: Context, message: CharSequence, event: TimelineEvent) {
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(context, context.getString(R.string.network_error_and_check))
            return
        }
        room.replyToMessage(event, message)
    }

    fun sendTextMessage(context: Context, message: CharSequence) {
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(context, context.getString(R.string.network_error_and_check))
            return
        }
        // Leading and trailing whitespace is removed before sending.
        room.sendTextMessage(message.trim())
    }

    /**
     * The network check runs on the caller's thread. The existence check, the size check and the
     * upload start run inside a main-dispatcher coroutine tied to the ViewModel, so they stop if
     * the ViewModel is cleared.
     */
    fun sendFile(activity: BaseCompatActivity, path: String) {
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(activity, activity.getString(R.string.network_error_and_check))
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            val file = File(path)
            if (!checkFileSize(activity, file)) return@launch
            // Only size, name, file URI, MIME type and the FILE type are filled in; the other
            // fields keep their defaults.
            val attach = ContentAttachmentData(
                    size = file.length(),
                    name = file.name,
                    queryUri = Uri.fromFile(file),
                    mimeType = FileUtils.getMimeType(file),
                    type = ContentAttachmentData.Type.FILE
            )
            room.sendMedia(attach, false, setOf(room.roomId))
        }
    }

    /**
     * Shows a title and message with a single confirm button whose listener is null. Only
     * sendImageCoroutine calls it, for the storage-full case.
     */
    private fun showConfirmDialog(activity: Activity, titleRes: Int, contentRes: Int) {
        AlertDialogBuilder(activity)
                .build().let {
                    it.setTitle(activity.getString(titleRes))
                    it.setMessage(activity.getString(contentRes))
                            .setPositiveButtonColor(R.color.ff333333)
                            .setPositiveButton(R.string.confirm, null)
                            .show()
                }
    }

    /**
     * Picks the resend path from the stored content's msgtype: m.text goes to resendTextMessage
     * and every other parsed type to resendMediaMessage. If Moshi throws, the error is logged and
     * nothing is resent; a null parse result also resends nothing.
     */
    fun sendTimelineEvent(event: TimelineEvent) {
        var msgData: MessageContent? = null
        try {
            msgData = MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(event.root.content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }

        msgData?.let {
            if (it.msgType == "m.text") {
                room.resendTextMessage(event)
            } else {
                room.resendMediaMessage(event)
            }
        }
    }

    /**
     * Shows a toast and returns false when the file is missing or larger than the configured
     * limit. The limit is in megabytes and applies only when above zero. Example: a limit of 50
     * allows up to 50 * 1024 * 1024 = 52,428,800 bytes, so a 52,428,801-byte file is refused.
     */
    private fun checkFileSize(context: Context, file: File): Boolean {
        if (!file.exists()) {
            ToastUtils2.showToast(context, context.getString(R.string.file_not_exist))
            return false
        }
        val uploadFileLimit = AppConfig.uploadFileLimit()
        if (uploadFileLimit > 0 && file.length() > uploadFileLimit * 1024f * 1024f) {
            ToastUtils2.showToast(context, context.getString(R.string.file_is_over_limit))
            return false
        }
        return true
    }

    /**
     * Adds a pixel-count check after the same byte limit as checkFileSize. imageSizeLimit counts
     * units of 1024 * 1024 pixels: with a limit of 10 (10,485,760 pixels), a 4000 x 3000 image of
     * 12,000,000 pixels is refused, while 3000 x 3000 passes. A limit of zero or less skips this
     * check.
     */
    private fun checkImageSize(context: Context, file: File, width: Int, height: Int) : Boolean{
        if (!file.exists()) {
            ToastUtils2.showToast(context, context.getString(R.string.file_not_exist))
            return false
        }
        val uploadFileLimit = AppConfig.uploadFileLimit()
        val imageSizeLimit = AppConfig.uploadCompressImageLimit()
        if (uploadFileLimit > 0 && file.length() > uploadFileLimit * 1024f * 1024f) {
            ToastUtils2.showToast(context, context.getString(R.string.image_is_over_limit))
            return false
        }
        if (imageSizeLimit > 0 && width * height > imageSizeLimit * 1024f * 1024f) {
            ToastUtils2.showToast(context, context.getString(R.string.image_size_is_over_limit))
            return false
        }
        return true
    }

    /**
     * Unlike sendFile and sendImage, the size check and sendMedia run synchronously on the calling
     * thread. duration is passed through unchanged, while date, dimensions and EXIF orientation
     * are set to zero.
     */
    fun sendAudio(context: Context, path: String, duration: Long) {
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(context, context.getString(R.string.network_error_and_check))
            return
        }
        val file = File(path)
        if (!checkFileSize(context, file)) return
        val attach = ContentAttachmentData(
                size = file.length(),
                duration = duration,
                date = 0L,
                height = 0L,
                width = 0L,
                exifOrientation = 0,
                name = file.name,
                queryUri = Uri.fromFile(file),
                mimeType = FileUtils.getMimeType(file),
                type = ContentAttachmentData.Type.AUDIO
        )
        room.sendMedia(attach, true, setOf(room.roomId))
    }

    /**
     * width and height come from the caller and serve both for the pixel-count limit and as the
     * attachment's dimensions. The file is not inspected here, unlike sendImageCoroutine, which
     * reads them from the image header.
     */
    fun sendImage(context: Context, path: String, width: Int, height: Int) {
        val isNetConnect = NetworkUtils.isConnected()
        if (!isNetConnect) {
            ToastUtils2.showToast(context, context.getString(R.string.network_error_and_check))
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            val file = File(path)
            if (!checkImageSize(context, file, width, height)) return@launch
            val attach = ContentAttachmentData(
                    size = file.length(),
                    height = height.toLong(),
                    width = width.toLong(),
                    name = file.name,
                    queryUri = Uri.fromFile(file),
                    mimeType = FileUtils.getMimeType(file),
                    type = ContentAttachmentData.Type.IMAGE
            )
            room.sendMedia(attach, true, setOf(room.roomId))
        }
    }

    /**
     * Removing every listener before adding the one instance keeps exactly one registration after
     * repeated restarts, so events are not delivered twice.
     */
    private fun resetTimelineListener() {
        timeline.removeAllListeners()
        timeline.addListener(timelineListener)
    }

    /**
     * initRoom is the only method here that creates a new timeline.
     */
    fun disposeTimeline() {
        timeline.dispose()
    }

    /**
     * Created once with this ViewModel and re-attached by resetTimelineListener each time the
     * timeline starts or restarts.
     */
    private val timelineListener = TimelineEventListener(this)

    /**
     * Returns whether a request was made: true after asking for pageSize (20) older events, false
     * when the timeline reports nothing more in that direction. The events themselves are not
     * returned here.
     */
    fun loadMoreBackwards() = if (canLoadBackwards()) {
        timeline.paginate(Timeline.Direction.BACKWARDS, pageSize)
        true
    } else {
        false
    }

    fun loadMoreForwards() = if (canLoadForwards()) {
        timeline.paginate(Timeline.Direction.FORWARDS, pageSize)
        true
    } else {
        false
    }

    /**
     * Prefers newer events. If more can be loaded forwards, it pages pageSize forwards and returns
     * true; otherwise it asks for a single older event and returns false, so false does not mean
     * nothing was requested.
     */
    fun loadForwardsOrBackwards(): Boolean {
        return if (canLoadForwards()) {
            timeline.paginate(Timeline.Direction.FORWARDS, pageSize)
            true
        } else {
            timeline.paginate(Timeline.Direction.BACKWARDS, 1)
            false
        }
    }

    fun canLoadForwards() = timeline.hasMoreToLoad(Timeline.Direction.FORWARDS)

    fun canLoadBackwards() = timeline.hasMoreToLoad(Timeline.Direction.BACKWARDS)

    /**
     * Marks both read markers (BOTH) and passes an empty callback object, relying on
     * MatrixCallback's default methods.
     */
    fun markAsRead() {
        room.markAsRead(
                ReadService.MarkAsReadParams.BOTH,
                object : MatrixCallback<Unit> {
                }
        )
    }

    /**
     * Null or empty text deletes the stored draft; any other text, including whitespace only, is
     * saved as a REGULAR draft. Failures go to a no-op callback.
     */
    fun updateDraft(text: String?) {
        if (text.isNullOrEmpty()) {
            room.deleteDraft(NoOpMatrixCallback())
        } else {
            room.saveDraft(UserDraft.REGULAR(text), NoOpMatrixCallback())
        }
    }

    /**
     * Null when the room has no draft.
     */
    fun getDraftText(): String? {
        return room.getDraft()?.text
    }

    fun sendTypingState(isTyping: Boolean) {
        if (isTyping) {
            room.userIsTyping()
        } else {
            room.userStopsTyping()
        }
    }

    /**
     * The first lambda reads the file and starts importRoomKeys with the callback it is given. The
     * second lambda sets ImportKeysAction(false, null) on roomEvents, and the third sets
     * ImportKeysAction(true, result).
     */
    fun importKeys(password: String, file: String) {
        awaitCall<ImportRoomKeysResult>(
            {
                // Besides the size cap, a missing path or a directory also throws RuntimeException
                // before anything is read. 10 shl 20 is 10,485,760 bytes, so a file of exactly
                // that size is refused.
                val file2 = File(file)
                // Key files of 10 MB or more are rejected
                if (!file2.exists() || !file2.isFile || file2.length() >= (10 shl 20).toLong()) throw RuntimeException()

                val data = BufferedInputStream(FileInputStream(file)).use { it.readBytes() }
                // The whole file is read into memory first. If repository or its crypto service is
                // null, importRoomKeys is never called and the callback it is never invoked.
                repository?.cryptoService()?.importRoomKeys(data, password, null, it)
            },
            {
                roomEvents.setValue(ChatRoomAction.ImportKeysAction(false, null))
            },
            {
                roomEvents.setValue(ChatRoomAction.ImportKeysAction(true, it))
            }
        )
    }

    /**
     * isMerge is true here, so a refusal posts ForwardVoiceAction(true). On success, one or no
     * collected id goes through forwardEvents and two or more through forwardMergedEvents, then
     * MenuChoice(false) is posted. With autoFilter true and nothing forwardable, forwardEvents
     * still receives the empty list.
     */
    fun forwardSelectedMessages(autoFilter: Boolean) {
        if (selectedEvents.isEmpty()) {
            return
        }
        val texts = ArrayList<String>()
        val attachments = ArrayList<ContentAttachmentData>()
        val eventIds = ArrayList<String>()
        // The Boolean returned by collectForwardable is the receiver of run, so this inside the
        // block is that result.
        collectForwardable(eventIds, texts, attachments, autoFilter, true).run Loop@ {
            if (this) {
                if (eventIds.size <= 1) {
                    ForwardNavigator.forwardEvents(eventIds, roomId)
                } else {
                    ForwardNavigator.forwardMergedEvents(eventIds, roomId)
                }
                EventBus.getDefault().post(MenuChoice(false))
            }
        }
    }

    /**
     * Same collection with isMerge false; whatever the number of ids, forwarding always goes
     * through forwardEvents.
     */
    fun forwardMergedMessages(autoFilter: Boolean) {
        if (selectedEvents.isEmpty()) {
            return
        }
        val texts = ArrayList<String>()
        val attachments = ArrayList<ContentAttachmentData>()
        val eventIds = ArrayList<String>()
        collectForwardable(eventIds, texts, attachments, autoFilter, false).run Loop@ {
            if (this) {
                ForwardNavigator.forwardEvents(eventIds, roomId)
                EventBus.getDefault().post(MenuChoice(false))
            }
        }
    }

    /**
     * Requests camera and microphone together under request code 1. When both are granted, the
     * CrossSigningHelper task runs with this ViewModel and the call type; on any denial,
     * CryptoSessionInfoProvider runs. The request is stored on the activity after ask.
     */
    fun requestCallPermission(activity: BaseCompatActivity, isVideoCall: Boolean) {
        val request = PermissionUtil.with(activity)
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        request.onAllGranted(CrossSigningHelper(this, activity, isVideoCall))
        request.onAnyDenied(CryptoSessionInfoProvider(activity))
        request.ask(1)
        activity.setPermissionRequest(request)
    }

    /**
     * Walks selectedEvents in order, appending ids to eventIds and bodies or attachments to texts
     * and attachments; events whose content does not parse are skipped. An unsent event or a type
     * rejected by isForwardableType is skipped when autoFilter is set; otherwise
     * ForwardVoiceAction(isMerge) is posted and the method returns false at once, keeping the ids
     * gathered so far. Example: [sent m.text, unsent m.image] with autoFilter false collects the
     * text's id, then returns false.
     */
    private fun collectForwardable(
        eventIds: ArrayList<String>,
        texts: ArrayList<String>,
        attachments: ArrayList<ContentAttachmentData>,
        autoFilter: Boolean,
        isMerge: Boolean
    ) : Boolean {
        var resultBoolean = true
        for (it in selectedEvents) {
            val msgData: MessageContent = try {
                MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(it.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            } ?: continue

            if (!it.sendState.isSent() || !isForwardableType(msgData.msgType)) {
                if (autoFilter) continue
                actionEvents.postValue(ChatRoomAction.ForwardVoiceAction(isMerge))
                resultBoolean = false
                break
            }

            if (msgData.msgType == "m.text") {
                try {
                    MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java).fromJsonValue(it.content)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }?.let { msg ->
                    it.eventId?.let { eventId ->
                        eventIds.add(eventId)
                    }
                    texts.add(msg.body)
                }
            } else if (msgData.msgType == "m.file") {
                try {
                    MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java).fromJsonValue(it.content)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }?.let { msg ->
                    val attachment = ContentAttachmentData(
                        size = msg.info!!.size,
                        mimeType = msg.info!!.mimeType,
                        name = msg.body,
                        queryUri = Uri.parse(msg.url),
                        type = ContentAttachmentData.Type.FILE
                    )

                    it.eventId?.let { eventId ->
                        eventIds.add(eventId)
                    }
                    attachments.add(attachment)
                } ?: return false
            } else if (msgData.msgType == "m.image") {
                try {
                    MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java).fromJsonValue(it.content)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }?.let { msg ->
                    val attachment = ContentAttachmentData(
                        size = msg.info!!.size,
                        mimeType = msg.info!!.mimeType,
                        name = msg.body,
                        queryUri = Uri.parse(msg.url),
                        type = ContentAttachmentData.Type.IMAGE,
                        width = msg.info!!.width.toLong(),
                        height = msg.info!!.height.toLong()
                    )

                    it.eventId?.let { eventId ->
                        eventIds.add(eventId)
                    }
                    attachments.add(attachment)
                } ?: return false
            } else if (msgData.msgType == "each.chat.merge") {
                it.eventId?.let { eventId ->
                    eventIds.add(eventId)
                }
            }
        }
        return resultBoolean
    }

    /**
     * Keeps only sent events whose msgtype passes isShareableType, skipping unparsable ones. If
     * none are left, it posts MenuChoice(false) and stops; otherwise the list goes to
     * collectionEvents with the application context.
     */
    fun collectSelectedEvents() {
        val list = ArrayList<Event>()
        for (it in selectedEvents) {
            if (!it.sendState.isSent()) {
                continue
            }
            val msgData: MessageContent? = try {
                MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(it.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            msgData?.let { data ->
                if (isShareableType(data.msgType)) {
                    list.add(it)
                }
            }
        }
        if (list.isEmpty()) {
            EventBus.getDefault().post(MenuChoice(false))
            return
        }
        collectionEvents(AppGlobals.getAppContext(), list)
    }

    /**
     * Admins delete the whole selection. Other users delete it only when every selected event's
     * sender equals repository?.myUserId; otherwise actionEvents gets DeleteMyMessageAction with
     * just their own events, and nothing is deleted here. An empty selection counts as all-mine
     * and reaches deleteEvents with an empty list.
     */
    fun deleteMyMessages() {
        if (isAdmin()) {
            deleteEvents(selectedEvents)
        } else {
            var isAllMyMessage = true
            val myEvents = ArrayList<Event>()
            for (it in selectedEvents) {
                val senderId = it.senderId
                if (senderId != repository?.myUserId) {
                    isAllMyMessage = false
                } else {
                    myEvents.add(it)
                }
            }
            if (isAllMyMessage) {
                deleteEvents(selectedEvents)
            } else {
                actionEvents.postValue(ChatRoomAction.DeleteMyMessageAction(myEvents))
            }
        }
    }

    fun deleteEvents(events: List<Event>) {
        resendEvents(events)
        EventBus.getDefault().post(MenuChoice(false))
    }

    /**
     * The permission request is made from a main-dispatcher coroutine, and isVideo is passed
     * through unchanged.
     */
    fun startVideoCall(activity: BaseCompatActivity, isVideo: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            requestCallPermission(activity, isVideo)
        }
    }

    /**
     * Forwards one event by id to its own room. It returns silently when the event, its id or its
     * room id is missing, or when its content cannot be parsed. For m.image, m.text and m.file, a
     * failed typed parse also stops the forward; any other msgtype is forwarded without these
     * checks.
     */
    fun forwardSingleEvent(event: Event?) {
        if (event == null || event.eventId.isNullOrEmpty() || event.roomId.isNullOrEmpty()) {
            return
        }
        val eventIds = ArrayList<String>()
        val texts = ArrayList<String>()
        val attachments = ArrayList<ContentAttachmentData>()
        val msgData: MessageContent = try {
            MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(event.content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        } ?: return

        if (msgData.msgType == "m.image") {
            try {
                MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java).fromJsonValue(event.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }?.let { msg ->
                val attachment = ContentAttachmentData(
                    size = msg.info!!.size,
                    mimeType = msg.info!!.mimeType,
                    name = msg.body,
                    queryUri = Uri.parse(msg.url),
                    type = ContentAttachmentData.Type.IMAGE,
                    width = msg.info!!.width.toLong(),
                    height = msg.info!!.height.toLong()
                )

                attachments.add(attachment)
            } ?: return
        } else if (msgData.msgType == "m.text") {
            try {
                MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java).fromJsonValue(event.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }?.let { msg ->
                texts.add(msg.body)
            } ?: return
        } else if (msgData.msgType == "m.file") {
            try {
                MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java).fromJsonValue(event.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }?.let { msg ->
                val attachment = ContentAttachmentData(
                    size = msg.info!!.size,
                    mimeType = msg.info!!.mimeType,
                    name = msg.body,
                    queryUri = Uri.parse(msg.url),
                    type = ContentAttachmentData.Type.FILE
                )
                attachments.add(attachment)
            } ?: return
        }

        eventIds.add(event.eventId!!)
        ForwardNavigator
                .forwardEvents(eventIds, event.roomId!!)
    }

    /**
     * A null event is ignored; otherwise collectionEvents runs in a main-dispatcher coroutine with
     * the single event wrapped in a list.
     */
    fun collectEvent(context: Context, event: Event?) {
        event ?: return
        viewModelScope.launch(Dispatchers.Main) {
            collectionEvents(context, arrayListOf(event))
        }
    }

    fun getContentText(event: Event): String {
        val formattedBody = event.content?.get("formatted_body") as String?
        val body = if (!formattedBody.isNullOrEmpty()) {
            var cleanBody = stripReply(formattedBody, event)
            cleanBody = prefixLinks(cleanBody)
            cleanBody = stripBlockquote(cleanBody)?.trimEnd()
            cleanBody
        } else {
            event.content?.get("body") as String?
        }
        return body ?: ""
    }

    /**
     * Returns null for null or blank input, and the input unchanged when no blockquote has text.
     * Otherwise only the first blockquote is emptied, with its tags kept, and the whole parsed
     * document is serialized, so the result gains the html, head and body wrappers Jsoup adds. Any
     * exception returns the input.
     */
    fun stripBlockquote(originStr: String?): String? {
        try {
            if (originStr.isNullOrBlank()) return null
            val document = Jsoup.parse(originStr)
            val headers = document.select("blockquote")
            if (headers.text().isNullOrEmpty()) return originStr
            headers[0].text("")
            return document.toString().trim()
        } catch (e: Throwable) {
            return originStr
        }
    }

    /**
     * Parses the event's own formatted_body rather than originStr; originStr is returned only if
     * parsing throws. A blank formatted_body gives null, and with no mx-reply text the
     * formatted_body comes back as is. Otherwise the first mx-reply element is emptied and the
     * full document is serialized.
     */
    fun stripReply(originStr: String?, event: Event): String? {
        try {
            val str = event.content?.get("formatted_body") as String?
            if (str.isNullOrBlank()) return null
            val document = Jsoup.parse(str)
            val headers = document.select("mx-reply")
            if (headers.text().isNullOrEmpty()) return str
            headers[0].text("")
            return document.toString().trim()
        } catch (e: Throwable) {
            return originStr
        }
    }

    fun prefixLinks(originStr: String?): String? {
        try {
            if (originStr.isNullOrBlank()) return null
            val document = Jsoup.parse(originStr)
            val headers = document.select("a[href]")
            if (headers.text().isNullOrEmpty()) return originStr
            headers.forEach {
                it.text("@" + it.text())
            }
            return document.toString().trim()
        } catch (e: Throwable) {
            return originStr
        }
    }

    /**
     * Records each pressed or released key code in keyMap, keyed by itself, and always returns
     * false so the key event is not consumed.
     */
    val keyboardListener = object : KeyEvent.Callback {
        override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
            keyMap[keyCode] = keyCode
            return false
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            keyMap[keyCode] = keyCode
            return false
        }

        override fun onKeyLongPress(keyCode: Int, event: KeyEvent?) = false

        override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent?) = false
    }

    /**
     * Checks account storage first: when both values are present, usage fetched from
     * userCountService on the IO dispatcher is compared with storageLimit in GiB. Example: a limit
     * of 5 allows 5 * 1024^3 = 5,368,709,120 bytes; above that, a confirm dialog is shown and
     * nothing is sent. context must be a non-null Activity for the casts. The caller's width and
     * height then pass checkImageSize, while the attachment's dimensions and MIME type come from
     * the image header. Any Throwable is printed and assigned to error.
     */
    private suspend fun sendImageCoroutine(
        context: Context?,
        path: String,
        width: Int,
        height: Int
    ) {
        try {
            val used = withContext(Dispatchers.IO) { userCountService.getMediaCount().obj?.totalSize }
            if (used != null && AppConfig.storageLimit > 0L &&
                used > AppConfig.storageLimit * 1024L * 1024L * 1024L
            ) {
                showConfirmDialog(context as Activity, StringRes.storage_is_full, StringRes.storage_is_full_tips)
                return
            }
            val file = File(path)
            if(!checkImageSize(context!!,file,width,height)){
                return
            }
            var imageWidth: Int
            var imageHeight: Int
            // inJustDecodeBounds makes decodeFile fill only outWidth, outHeight and outMimeType,
            // without decoding pixels.
            val options =
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
            BitmapFactory.decodeFile(path, options).apply {
                imageWidth = options.outWidth
                imageHeight = options.outHeight
            }
            val mimetype = options.outMimeType

            try {
                val exif = ExifInterface(path)
                // EXIF orientations 6 and 8 are the 90- and 270-degree rotations, so the header
                // dimensions are swapped, e.g. 4000 x 3000 becomes 3000 x 4000. Other values, or a
                // failing EXIF read, keep the header size.
                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                    6, 8 -> {
                        val tmpSize = imageWidth
                        imageWidth = imageHeight
                        imageHeight = tmpSize
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val size = file.length()
            val uri = Uri.fromFile(file)
            val attachment = ContentAttachmentData(
                size = size,
                duration = 0,
                date = 0L,
                height = imageHeight.toLong(),
                width = imageWidth.toLong(),
                exifOrientation = 0,
                name = file.name,
                queryUri = uri,
                mimeType = mimetype,
                type = ContentAttachmentData.Type.IMAGE
            )
            room.sendMedia(attachment, false, setOf(room.roomId))
        } catch (err: Throwable) {
            err.printStackTrace()
            error.value = err
        }
    }
}
