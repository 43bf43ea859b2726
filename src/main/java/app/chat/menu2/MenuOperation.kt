/*
 * Decides which action labels a chat message offers and runs the action behind the label the user
 * picks. buildMenus derives the labels from the event's send state, parsed content type,
 * redaction, sender and server timestamp. performOperation later receives one of those strings and
 * dispatches on it. Collecting and cancelling run in GlobalScope coroutines, with collection going
 * through a CollectionService resolved by ARouter route. Forwarding hands event ids and attachment
 * data to ForwardNavigator, and multi-choice is only announced on EventBus.
 */
package app.chat.menu2

import ai.ralnerel.eachchat.android.service.CollectionService
import android.content.Context
import android.net.Uri
import app.backup.prefs.AlertDialogBuilder
import app.util.ToastUtils2
import app.im.client.android.chat.R
import app.chat.room.isForwardableType
import app.chat.room.isSelectableType
import app.chat.room.sendMessageEvent
import app.crypto.keyshare.SessionManager
import app.router.ForwardNavigator
import app.resources.AppGlobals
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.api.session.room.model.message.MessageType
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.user.model.User

/**
 * Builds the message menus and performs the chosen menu operation.
 */
open class MenuOperation {

    /**
     * Resolved once, on first access. The safe cast gives null when the route yields nothing or an
     * object of another type, and collect then reports failure.
     */
    private val service: CollectionService? by lazy { ARouter.getInstance().build("/collection/service").navigation() as? CollectionService }

    /**
     * Performs the menu operation chosen for the given timeline event.
     */
    open fun performOperation(context: Context, timelineEvent: TimelineEvent, operation: String, text: String?) {

        val event = timelineEvent.root

        // Operations are matched against the label strings from MessageMenuItems. A label
        // that matches none of them does nothing.
        when (operation) {
            // Deleting asks for confirmation first. The event goes to EventClickListener on the
            // positive button, and the negative button has no listener.
            MessageMenuItems.deleteLabel -> {
                val builder = AlertDialogBuilder(context)
                val alertDialog = builder.build()
                alertDialog.setTitle(context.getString(R.string.delete_message_tips))
                alertDialog.setPositiveButton(R.string.sure, EventClickListener(event))
                alertDialog.setNegativeButton(R.string.cancel, null)
                    .show()
            }
            // buildMenus offers this label only for the current user's sent messages that are
            // within two minutes of their server timestamp.
            MessageMenuItems.withdrawLabel -> {
                sendMessageEvent(event)
            }
            MessageMenuItems.collectionLabel -> {
                collect(context, event)
            }
            MessageMenuItems.forwardLabel -> forwardMessage(event)
            MessageMenuItems.cancelLabel -> cancelSend(context, event)
            // Posts MenuChoice(true, event) on the default EventBus. Any entry into a selection
            // mode is left to its subscribers.
            MessageMenuItems.multiChoiceLabel -> EventBus.getDefault().post(MenuChoice(true, event))
        }
    }

    /**
     * Open so subclasses can change the menu set. The default exposes buildMenus' mutable list as
     * a read-only List.
     */
    open fun menusFor(event: Event, hasDeletePermission: Boolean): List<String> = buildMenus(event, hasDeletePermission)

    /**
     * For a sent event, labels are added in a fixed order: forward, collection, withdraw or
     * delete, then multi-choice. For example, your own unredacted message sent 30 s ago, whose
     * type passes both type checks, yields [forward, collection, withdraw, multi-choice].
     */
    protected fun buildMenus(event: Event, hasDeletePermission: Boolean): MutableList<String> {


        val menus = mutableListOf<String>()

        // add withdraw or delete
        if (event.sendState.isSending()) {
            menus.add(MessageMenuItems.cancelLabel)
        } else if (event.sendState.isSent()) {

            // This is null when the content does not parse as MessageContent. Forward, collection
            // and multi-choice are then left out, but withdraw or delete can still be added.
            val messageContent = event.content.toModel<MessageContent>()

            // forward
            if (messageContent?.msgType?.let { isForwardableType(it) } == true
                && !event.isRedacted()) {
                menus.add(MessageMenuItems.forwardLabel)
            }

            // collection
            if (messageContent != null && messageContent.msgType != "each.chat.merge"
                && !event.isRedacted()) {
                menus.add(MessageMenuItems.collectionLabel)
            }

            // When there is no current session, the right-hand side is null, so a message with a
            // non-null sender is treated as someone else's.
            if (event.senderId == SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()?.myUserId) {
                // The window is 120 * 1000 ms, measured on the device clock. For a message stamped
                // at T, a long-press at T+90 s gives withdraw and one at T+150 s gives delete. A
                // null timestamp also gives delete.
                if (event.originServerTs != null
                    && System.currentTimeMillis() - event.originServerTs!! <= 120 * 1000) {
                    menus.add(MessageMenuItems.withdrawLabel)
                } else {
                    menus.add(MessageMenuItems.deleteLabel)
                }
            } else {
                // Other users' messages get delete only with permission. Without it they get
                // neither withdraw nor delete.
                if (hasDeletePermission) {
                    menus.add(MessageMenuItems.deleteLabel)
                }
            }

            // multi choice
            if (messageContent?.msgType?.let { isSelectableType(it) } == true) {
                menus.add(MessageMenuItems.multiChoiceLabel)
            }

        } else if (event.sendState.hasFailed()) {
            // A failed send can only be deleted.
            menus.add(MessageMenuItems.deleteLabel)
        }

        return menus
    }

    /**
     * Runs on Main so the toasts show on the UI thread. The service check and collectEvent run on
     * IO. The inner block fetches the sender's User, which is null when there is no sender id or
     * session.
     */
    private fun collect(context: Context, event: Event) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                // A service that could not be resolved produces a null response, which shows the
                // collection_fail toast.
                if (service == null) return@withContext null
                val matrixUser = withContext(Dispatchers.IO) {
                    var matrixUser: User? = null
                    event.senderId?.let {
                        matrixUser = SessionManager.getOrCreate(context).getCurrentSession()?.getUser(it)
                    }
                    matrixUser
                }
                // The lazy val is computed only once, so the null check above still holds here.
                return@withContext service!!.collectEvent(event, matrixUser)
            }

            if (response == null) {
                ToastUtils2.showToast(context, R.string.collection_fail)
            } else if (response.isSuccess()) {
                ToastUtils2.showSuccessToast(context, R.string.collection_success)
            } else {
                // An unsuccessful response shows its own message text instead of a fixed string.
                ToastUtils2.showToast(context, response.message)
            }

        }
    }

    /**
     * Fire-and-forget on IO. A missing room id, session, room or event id skips the cancel without
     * any feedback.
     */
    private fun cancelSend(context: Context, event: Event) {
        GlobalScope.launch(Dispatchers.IO) {
            event.roomId?.let { roomId ->
                val room = SessionManager.getOrCreate(context).getCurrentSession()?.getRoom(roomId)
                event.eventId?.let { eventId -> room?.cancelSend(eventId) }
            }
        }
    }

    private fun forwardMessage(event: Event) {

        // check arguments
        val eventId = event.eventId
        // A null or empty event id or room id ends the forward without any feedback.
        if (eventId == null || eventId.isNullOrEmpty()) return
        val roomId = event.roomId
        if (roomId == null || roomId.isNullOrEmpty()) return

        val eventsToForward = ArrayList<String>()
        val textsToForward = ArrayList<String>()
        val mediaListData = ArrayList<ContentAttachmentData>()

        // to model
        val messageContent = event.content.toModel<MessageContent>() ?: return
        // Only images and files add attachments. Other message types reach ForwardNavigator with
        // just the event id and an empty attachment list.
        when (messageContent.msgType) {
            MessageType.MSGTYPE_TEXT -> {
                val textContent = event.content.toModel<MessageTextContent>() ?: return
                textsToForward += textContent.body
            }
            MessageType.MSGTYPE_IMAGE -> {
                val messageImageContent = event.content.toModel<MessageImageContent>() ?: return
                // Image attachments carry size, MIME type, width and height widened to Long, the
                // body as name, and the content URL parsed as queryUri.
                mediaListData.add(ContentAttachmentData(
                    messageImageContent.info!!.size,
                    type = ContentAttachmentData.Type.IMAGE,
                    mimeType = messageImageContent.info!!.mimeType,
                    width = messageImageContent.info!!.width.toLong(),
                    height = messageImageContent.info!!.height.toLong(),
                    name = messageImageContent.body,
                    queryUri = Uri.parse(messageImageContent.url)
                ))
            }
            MessageType.MSGTYPE_FILE -> {
                val messageFileContent =  event.content.toModel<MessageFileContent>() ?: return
                // File attachments take the same fields as images, except for width and height.
                mediaListData.add(ContentAttachmentData(
                    messageFileContent.info!!.size,
                    type = ContentAttachmentData.Type.FILE,
                    mimeType = messageFileContent.info!!.mimeType,
                    name = messageFileContent.body,
                    queryUri = Uri.parse(messageFileContent.url)
                ))
            }
        }
        // The event id is always forwarded. Attachments only add media data on top of it.
        eventsToForward += eventId

        ForwardNavigator.navigate(
            eventIds = eventsToForward,
            sendRoomId = roomId,
            attachments = mediaListData
        )
    }
}
