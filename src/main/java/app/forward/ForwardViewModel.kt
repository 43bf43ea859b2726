/*
 * Prepares and sends forwarded content for a chat session. It lists joined rooms as SelectableRoom
 * items, then sends stored texts, attachments and selected timeline events into each chosen room.
 * Callers store texts and attachments with setForwardContent, or fill selectedEvents through
 * prepareMergeMessage, which can also pack several events into one each.chat.merge message.
 * forwardEvents then runs forwardToRoom once per room on the IO dispatcher. Image and file
 * messages are rebuilt with toImageContent and toFileContent so existing server URLs are reused,
 * merged event lists are rebuilt recursively by resolveMergeEvents, and results reach the UI
 * through roomItems, loading, error and loadingState.
 */
package app.forward

import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachment.StringRes
import app.base.BaseViewModel
import app.chat.home.RoomSummaryComparator
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.base.BaseConstant
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.message.FileInfo
import org.matrix.android.sdk.api.session.room.model.message.ImageInfo
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * State set by earlier calls (setForwardContent, prepareMergeMessage) is read by later
 * forwardEvents calls, so the order of calls on one instance matters.
 */
open class ForwardViewModel : BaseViewModel() {

    /**
     * Room list for the picker; getRooms and getRoomByIds each replace it as a whole with
     * postValue from the IO dispatcher.
     */
    val roomItems = MutableLiveData<MutableList<SelectableRoom>>()

    val roomNames = MutableLiveData<MutableList<String>>()
    
    /**
     * Comparator that both room queries use to order summaries before they are wrapped.
     */
    private val contentHelper = RoomSummaryComparator()
    /**
     * Resolved once at construction and may be null; then room queries post empty lists and
     * forwardToRoom posts an error for every room.
     */
    val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
    /**
     * Plain strings sent first in each room, one message per string, in list order.
     */
    var texts = ArrayList<String>()
        private set
    /**
     * Sent after the texts; each entry's queryUri decides between re-sending an existing server
     * URL and uploading.
     */
    var attachments = ArrayList<ContentAttachmentData>()
        private set

    var maxForwardCount = 9
        private set

    /**
     * Becomes true only after forwardEvents has gone through every room; nothing here sets it back
     * to false.
     */
    val loadingState = MutableLiveData(false)

    /**
     * Events that forwardToRoom sends to every target room. prepareMergeMessage adds to this list,
     * and entries from earlier calls stay in it.
     */
    var selectedEvents = ArrayList<Event>()
        private set

    /**
     * Loads joined rooms on the IO dispatcher and posts them to roomItems, sorted by
     * contentHelper.
     */
    fun getRooms() {
        viewModelScope.launch(Dispatchers.IO) {

            // Only rooms the user has joined; invited or left rooms are not queried.
            val queryParams = roomSummaryQueryParams {
                memberships = listOf(Membership.JOIN)
            }

            val summaries: MutableList<RoomSummary> = ArrayList<RoomSummary>()

            val selectableRooms: MutableList<SelectableRoom> = ArrayList<SelectableRoom>()
            val result = session?.getRoomSummaries(queryParams)

            // A null session or no rooms leaves summaries empty, so an empty list is still posted.
            if (!result.isNullOrEmpty()) {
                summaries.addAll(result)
                summaries.sortWith(contentHelper)
            }

            for (summary in summaries) {
                // With E2EEnable false, rooms whose isEncrypted is true are left out; with it
                // true, every joined room is listed.
                if (!BaseConstant.E2EEnable && summary.isEncrypted == true) {
                    continue
                }
                selectableRooms.add(SelectableRoom(summary))
            }

            roomItems.postValue(selectableRooms)
        }
    }

    /**
     * Stores the given list objects themselves, not copies, so later changes by the caller are
     * seen when forwarding.
     */
    fun setForwardContent(texts: ArrayList<String>, attachments: ArrayList<ContentAttachmentData>) {
        this.texts = texts
        this.attachments = attachments
    }

    /**
     * Forwards everything held by this view model to each room in roomIds, one room after another
     * on the IO dispatcher, then reports the end of the batch on loading and loadingState.
     */
    fun forwardEvents(roomIds: MutableList<String>, extraMessage: String?) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Rooms are handled sequentially with a 300 ms pause after each, so 5 rooms add at
                // least 1.5 s of waiting on top of the send calls.
                roomIds.forEach {
                    forwardToRoom(it, extraMessage)
                    delay(300)
                }
            }
            // These run after withContext returns, so they mark the end of the whole batch, not of
            // each room.
            loading.postValue(false)
            loadingState.postValue(true)
        }
    }

    /**
     * Sends to one room, in fixed order: the stored texts, the attachments, every supported
     * selected event and finally extraMessage. A missing room posts an error and sends nothing.
     */
    fun forwardToRoom(roomId: String, extraMessage: String?) {
        val room = session?.getRoom(roomId)
        if (room == null) {
            error.postValue(Throwable("room is null"))
            return
        }

        // handle pure text
        texts.forEach {
            room.sendTextMessage(it)
        }

        // handle upload media
        attachments.forEach {
            val url = it.queryUri.toString()
            if (url.startsWith("mxc://")) {
                // already uploaded content is sent again as a message event
                if (it.type == ContentAttachmentData.Type.IMAGE) {
                    room.sendEvent("m.room.message", toImageContent(it))
                } else if (it.type == ContentAttachmentData.Type.FILE) {
                   room.sendEvent("m.room.message", toFileContent(it))
                }
            } else {
                // false turns off compression before sending, and the set names this room as the
                // target.
                room.sendMedia(it, false, setOf(roomId))
            }
        }

        // handle matrix events
        selectedEvents.forEach {
            // getClearType judges encrypted events by their decrypted type; anything other than a
            // room message is skipped.
            if (it.getClearType() != "m.room.message") {
                return@forEach
            }

            // Parsed into the generic MessageContent only to read msgType; missing content or a
            // parse failure skips the event. The branches below parse the same JSON again into the
            // specific type.
            val content = it.getClearContent()?.let { json ->
                try {
                    MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
                        .fromJsonValue(json)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }
            } ?: return@forEach

            when {
                // Only the body is re-sent, so other fields of the original text content are not
                // carried over.
                content.msgType == "m.text" -> {
                    it.getClearContent()?.let { value ->
                        try {
                            MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java)
                                .fromJsonValue(value)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }?.let { textContent ->
                            room.sendTextMessage(textContent.body)
                        }
                    }
                }
                // Files and images are rebuilt from their parsed info and sent as a new event
                // pointing at the same URL. If the info block is missing or parsing fails, map is
                // null and nothing is sent for that event.
                content.msgType == "m.file"
                        || content.msgType == "m.image" -> {

                    val map = if (content.msgType == "m.file") {
                        val fileMessage = it.getClearContent()?.let { value ->
                            try {
                                MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
                                    .fromJsonValue(value)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            }
                        }

                        // fi.size becomes the attachment size, while name and URL come from the
                        // message helpers getFileName and getFileUrl.
                        fileMessage?.info?.let { fi ->
                            val data = ContentAttachmentData(
                                size = fi.size.toLong(),
                                name = fileMessage.getFileName(),
                                queryUri = Uri.parse(fileMessage.getFileUrl()),
                                mimeType = fileMessage.mimeType,
                                type = ContentAttachmentData.Type.FILE
                            )

                            toFileContent(data)
                        }
                    } else {
                        val imageMessage = it.getClearContent()?.let { value ->
                            try {
                                MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java)
                                    .fromJsonValue(value)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            }
                        }

                        imageMessage?.info?.let { ii ->
                            val data = ContentAttachmentData(
                                size = ii.size.toLong(),
                                width = ii.width.toLong(),
                                height = ii.height.toLong(),
                                name = imageMessage.getFileName(),
                                queryUri = Uri.parse(imageMessage.getFileUrl()),
                                mimeType = imageMessage.mimeType,
                                type = ContentAttachmentData.Type.IMAGE
                            )
                            toImageContent(data)
                        }
                    }

                    map?.let { content ->
                        room.sendEvent("m.room.message", map)
                    }
                }
                // Merged messages are decoded, their inner events are rebuilt by
                // resolveMergeEvents, and the whole merge is re-encoded and sent as one event. A
                // merge with a null events list is not sent.
                content.msgType == "each.chat.merge" -> {
                    it.getClearContent()?.let { content ->
                        val mergeContent = try {
                            MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java)
                                .fromJsonValue(content)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }

                        mergeContent?.let { merge ->
                            merge.events?.let { list ->
                                val newMergeEvents = resolveMergeEvents(list)

                                // Changes only the freshly parsed object; the event's own content
                                // map is left as it was.
                                merge.events = newMergeEvents

                                // Re-serialized so the sent content holds the rebuilt inner
                                // events.
                                val con = MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java)
                                    .toJsonValue(merge) as Content
                                room.sendEvent(
                                    "m.room.message",
                                    con
                                )
                            }
                        }
                    }
                }
                else -> {
                    // cannot recognize
                }
            }
        }

        // handle text
        if (!extraMessage.isNullOrEmpty()) {
            // extraMessage goes last in each room, after all forwarded content; null or an empty
            // string sends nothing.
            room.sendTextMessage(extraMessage)
        }
    }

    /**
     * Builds m.image content from an attachment, using its URI string as the image URL, and
     * returns it as a Moshi JSON map.
     */
    fun toImageContent(data: ContentAttachmentData): Content {

        // Fix rotated image sizes
        var width = data.width
        var height = data.height
        // Orientations that turn the picture by 90 degrees, including transpose and transverse,
        // swap the sizes: a 4000x3000 image with ORIENTATION_ROTATE_90 is reported as 3000x4000.
        // Other orientations keep the stored sizes.
        when(data.exifOrientation) {
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE,
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                // Swap idiom: the old height is read first, then also sets height to the old
                // width, and width receives the value read first.
                width =  height.also {
                    height = width
                }
            }
        }

        // A missing width or height becomes 0 in ImageInfo.
        val imageInfo: ImageInfo = ImageInfo(
            mimeType = data.mimeType,
            width = width?.toInt() ?: 0,
            height = height?.toInt() ?: 0,
            size = data.size
        )

        val url = data.queryUri.toString()

        // A null name falls back to the body text "image".
        val newContent = MessageImageContent(
            msgType = "m.image",
            body = data.name ?: "image",
            info = imageInfo,
            url = url
        )

        return MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java)
            .toJsonValue(newContent) as Content
    }

    /**
     * Builds m.file content with the attachment URI as the file URL. A null or blank mime type is
     * stored as null, and a null name becomes "file".
     */
    fun toFileContent(data: ContentAttachmentData) : Content {
        val fileInfo : FileInfo ? = FileInfo(
            mimeType = data.mimeType.takeIf { it?.isNotBlank() == true },
            size = data.size
        )

        val url = data.queryUri.toString()

        val content = MessageFileContent(
            msgType = "m.file",
            url = url,
            info = fileInfo,
            body = data.name ?: "file"
        )

        return MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
            .toJsonValue(content) as Content
    }

    /**
     * Like getRooms, but keeps only joined rooms whose id is in roomIds. The order follows
     * contentHelper, not roomIds; unknown or unjoined ids are dropped, duplicates add a room once,
     * and no encryption filter is applied.
     */
    fun getRoomByIds(roomIds : MutableList<String>) {
        viewModelScope.launch(Dispatchers.IO) {

            val queryParams = roomSummaryQueryParams {
                memberships = listOf(Membership.JOIN)
            }

            val summaries: MutableList<RoomSummary> = ArrayList<RoomSummary>()

            val selectableRooms: MutableList<SelectableRoom> = ArrayList<SelectableRoom>()
            val result = session?.getRoomSummaries(queryParams)

            if (!result.isNullOrEmpty()) {
                summaries.addAll(result)
                summaries.sortWith(contentHelper)
            }

            summaries.let {
                it.forEach { summary ->
                    if (roomIds.contains(summary.roomId)) {
                        selectableRooms.add(SelectableRoom(summary))
                    }
                }
            }

            roomItems.postValue(selectableRooms)
        }
    }

    /**
     * Fills selectedEvents for a later forwardEvents call. Events named by forwardEventIds are
     * forwarded as they are, and those named by mergeEventIds are packed into one extra
     * each.chat.merge event. It runs in a background coroutine, so the list fills asynchronously.
     */
    fun prepareMergeMessage(mergeEventIds : ArrayList<String>, forwardEventIds : ArrayList<String>, roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val room = session?.getRoom(roomId)
            // A room that is not found ends the coroutine without posting an error, unlike
            // forwardToRoom.
            room ?: return@launch

            // Ids not found in the room timeline are skipped silently.
            forwardEventIds.forEach { id ->
                room.getTimeLineEvent(id)?.let {
                    selectedEvents.add(it.root)
                }
            }

            if (selectedEvents.isNotEmpty()) {
                // Sorted with EventTimestampComparator after adding, so entries already held are
                // sorted together with the new ones.
                val newList = selectedEvents.sortedWith(EventTimestampComparator())
                selectedEvents.clear()
                selectedEvents.addAll(newList)
            }

            val mergeEvents = ArrayList<Event>()
            mergeEventIds.forEach { id ->
                room.getTimeLineEvent(id)?.let {
                    mergeEvents.add(it.root)
                }
            }

            // With no resolvable merge ids, no merge event is added.
            if (mergeEvents.isNotEmpty()) {

                // a direct room records both members of the conversation
                var members : ArrayList<String> ? = null

                val summary = room.roomSummary()
                // members stays null unless summary.p() is true and j() is non-empty. In that case
                // it holds session.myUserId followed by the first entry of j().
                if (summary?.isDirect == true) {

                    val other = room.roomSummary()?.otherMemberIds

                    if (!other.isNullOrEmpty()) {
                        members = ArrayList()
                        // session is known to be non-null here because room came from
                        // session?.getRoom.
                        members.add(session.myUserId)
                        members.add(summary.otherMemberIds[0])
                    }
                }

                val newMergeEvents = resolveMergeEvents(mergeEvents)

                // body holds the cannot_show_message string resource text; the inner events,
                // origin room id and display name travel in their own fields.
                val content = MessageMergeContent(
                    body = AppGlobals.appContext.getString(StringRes.cannot_show_message),
                    msgType = "each.chat.merge",
                    events = newMergeEvents,
                    fromMatrixIds = members,
                    fromRoomId = roomId,
                    fromRoomDisplayName = summary?.displayName
                )

                // the merged message is forwarded together with the selected events
                MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java)
                    .toJsonValue(content).let {
                        // This event has only a type and content, so forwardToRoom reaches its
                        // each.chat.merge branch for it. It is added after sorting, so within this
                        // call it comes after the forwarded events.
                        selectedEvents.add(Event(
                            type = "m.room.message",
                            content = it as Content
                        ))
                    }
            }
        }
    }

    /**
     * Rebuilds merged events as new Event objects with rebuilt content, recursing into nested
     * merges, and returns them sorted with EventTimestampSecondComparator in a new list.
     */
    private fun resolveMergeEvents(mergeEvents : List<Event>) : ArrayList<Event> {
        val newMergeEvents = ArrayList<Event>()

        mergeEvents.forEach {
            // Events whose clear content is missing or does not parse as MessageContent are
            // dropped from the result.
            val content = it.getClearContent()?.let { json ->
                try {
                    MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
                        .fromJsonValue(json)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }
            } ?: return@forEach

            val map = when {
                // Text is round-tripped through MessageTextContent, so only fields that model
                // knows survive; a failed parse gives null and drops the event.
                content.msgType == "m.text" -> {
                    it.getClearContent()?.let { value ->
                        try {
                            MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java)
                                .fromJsonValue(value)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }?.let { textContent ->
                            MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java).toJsonValue(textContent) as Content
                        }
                    }
                }
                content.msgType == "m.file" -> {
                    val fileMessage = it.getClearContent()?.let { value ->
                        try {
                            MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
                                .fromJsonValue(value)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }
                    }

                    val newMap = fileMessage?.info?.let { fi ->
                        val data = ContentAttachmentData(
                            size = fi.size.toLong(),
                            name = fileMessage.getFileName(),
                            queryUri = Uri.parse(fileMessage.getFileUrl()),
                            mimeType = fileMessage.mimeType,
                            type = ContentAttachmentData.Type.FILE
                        )

                        toFileContent(data)
                    }

                    // When file info is absent or parsing failed, it.content is used unchanged, so the
                    // entry is still kept.
                    newMap ?: it.content
                }
                content.msgType == "m.image" -> {
                    val imageMessage = it.getClearContent()?.let { value ->
                        try {
                            MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java)
                                .fromJsonValue(value)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }
                    }

                    val newMap = imageMessage?.info?.let { ii ->
                        val data = ContentAttachmentData(
                            size = ii.size.toLong(),
                            width = ii.width.toLong(),
                            height = ii.height.toLong(),
                            name = imageMessage.getFileName(),
                            queryUri = Uri.parse(imageMessage.getFileUrl()),
                            mimeType = imageMessage.mimeType,
                            type = ContentAttachmentData.Type.IMAGE
                        )
                        toImageContent(data)
                    }

                    // Same fallback as for files: it.content keeps the entry when image info is
                    // absent.
                    newMap ?: it.content
                }
                // Nested merges recurse, so every level of a merge inside a merge is rebuilt; a
                // failed parse or a null events list drops the entry.
                content.msgType == "each.chat.merge" -> {
                    val mergeContent = it.getClearContent()?.let { con ->
                        try {
                            MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java)
                                .fromJsonValue(con)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }
                    }

                    val res = mergeContent?.let { merge ->
                        merge.events?.let { list ->
                            val newList = resolveMergeEvents(list)
                            merge.events = newList

                            MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java).toJsonValue(merge) as Content
                        }
                    }
                    res
                }
                else -> {
                    // unrecognized types keep their original content
                    it.content
                }
            }

            // Null here comes from a failed text or merge parse, or from null original content in
            // a fallback branch.
            map ?: return@forEach

            // The copy keeps id, timestamp, room and sender, but its type comes from getClearType,
            // so an encrypted event is stored under its decrypted type.
            val ev = Event(
                type = it.getClearType(),
                eventId = it.eventId,
                content = map,
                originServerTs = it.originServerTs,
                roomId = it.roomId,
                senderId = it.senderId
            )

            newMergeEvents.add(ev)
        }

        // Sorting happens at every recursion level, so nested lists are ordered too.
        val copyList = newMergeEvents.sortedWith(EventTimestampSecondComparator())

        return ArrayList(copyList)
    }
}
