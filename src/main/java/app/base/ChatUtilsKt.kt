/*
 * Helpers for the chat UI built on the app's singletons (AppGlobals, AppConfig,
 * ContactsRepository, UserStoreHelper, AppDatabase); the file keeps no state of its own. Names and
 * job titles are looked up in local contacts first and then in the organization store, each source
 * gated by an AppConfig flag. Message previews and merge-event processing decode an event's clear
 * content into Matrix message models with Moshi, and a failed decode is logged and treated as
 * absent. processMergeEvents rebuilds each forwarded event, re-encodes file and image content
 * through fileAttachmentToContent and imageAttachmentToContent, and calls itself for nested
 * merges.
 */
@file:JvmName("ChatUtilsKt")

package app.base

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.isSpecialAccount
import ai.ralnerel.eachchat.android.kt.models.pickTitle
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import app.contacts.dao.ContactsRepository
import app.resources.AppStrings
import app.resources.AppGlobals
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.glide.MxcUrlResolver
import app.backup.prefs.AppConfig
import app.util.AppUtil
import app.util.HtmlUtils
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import java.net.URLEncoder
import java.util.regex.Pattern
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.FileInfo
import org.matrix.android.sdk.api.session.room.model.message.ImageInfo
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent

/**
 * ensure string has protocol https?:// prefix
 */
fun String.ensureProtocol(): String {
    return if (this.isEmpty() || this.startsWith("http")) {
        this
    } else {
        "https://$this"
    }
}

/**
 * ensure string has trailing slash
 */
fun String.ensureTrailingSlash(): String {
    // An empty string is returned as is, so it never turns into a lone "/".
    return if (isEmpty() || this.endsWith("/")) {
        this
    } else {
        "$this/"
    }
}


fun isPhoneNumber(number: String?): Boolean {
    // Null or empty input returns false before the matcher runs, and matches() requires the whole
    // string to fit AppUtil.PHONE_PATTERN, not just part of it.
    return !number.isNullOrEmpty() && AppUtil.PHONE_PATTERN.matcher(number).matches()
}

fun isEmail(address: String?): Boolean {
    // Uses Android's built-in email pattern; matches() rejects any text around the address.
    return !address.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(address).matches()
}

/**
 * 将liveData转换为在有效期内只会被处理一次的liveData
 * @receiver LiveData<T>
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    this.observe(lifecycleOwner, ObserverWrapper(this, observer))
}

/**
 * Only a non-empty avatar is resolved through MxcUrlResolver; null or "" gives null so callers can
 * fall back to a placeholder.
 */
fun getAvatarUrl(matrixAvatar: String?, matrixId: String): String? = if (!TextUtils.isEmpty(matrixAvatar)) {
    MxcUrlResolver.resolveMxc(matrixAvatar)
} else null

fun getDisplayName(matrixId: String): String {
    val contact = ContactsRepository.getInstance().findByMatrixId(matrixId)
    // A matching contact ends the lookup even when its title is null (which yields ""), so
    // UserStoreHelper is consulted only when no contact row exists; both sources supply their
    // title field, not a display name.
    if (contact != null) return contact.title ?: "" else {
        val value = UserStoreHelper.getBasicUserByMatrixId(matrixId)
        if (value?.title.isNullOrEmpty().not()) return value?.title ?: ""
    }
    return ""
}

fun getServerName(roomId: String): String {
    // Takes the text after the last ":", e.g. "!abc:srv" gives "srv"; an id with no colon is
    // returned whole.
    val temps = roomId.split(":")
    return temps[temps.size - 1]
}

fun getContactName(matrixDisplayName: String?, matrixId: String): String? {
    // Order of precedence: contact display name (contacts enabled), then organization user display
    // name (organization enabled), then the caller's matrixDisplayName; empty values at each step
    // fall through to the next.
    if (TextUtils.isEmpty(matrixId)) return matrixDisplayName
    if (AppConfig.isContactEnabled()) {
        val contact = ContactsRepository.getInstance().findByMatrixId(matrixId)
        if (contact != null && (contact.displayName?.length ?: 0) > 0) return contact.displayName
    }
    val value: User? = if (AppConfig.isOrganizationEnabled()) {
        UserStoreHelper.getBasicUserByMatrixId(matrixId)
    } else {
        null
    }
    return if (value != null && !TextUtils.isEmpty(value.displayName)) {
        if (TextUtils.isEmpty(value.displayName)) matrixId else value.displayName
    } else {
        matrixDisplayName
    }
}

fun getContactRemark(matrixId: String): String? {
    // Reads the contact DAO directly rather than ContactsRepository; an empty remark is reported
    // as null, the same as no contact.
    val contact = AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().findByMatrixId(matrixId)
    if (contact != null && (contact.remark?.length ?: 0) > 0) return contact.remark
    return null
}

/**
 * 获取本地好友的 昵称
 */
fun getContactNickname(matrixId: String): String? {
    val contact = AppDatabase.getDatabase(AppGlobals.getAppContext()).getContactDao().findByMatrixId(matrixId)
    // As with remarks, an empty nickname counts as missing and yields null.
    if (contact != null && (contact.nickName?.length ?: 0) > 0) return contact.nickName
    return null
}

fun getCompanyAndDepartment(matrixId: String): String? {
    val localContact = if (AppConfig.isContactEnabled()) ContactsRepository.getInstance()
        .findByMatrixId(matrixId) else null
    val user = if (AppConfig.isOrganizationEnabled()) {
        UserStoreHelper.getUserByMatrixIdWithDetails(matrixId, false, false)
    } else {
        null
    }
    var tempTitle = pickTitle(localContact?.title, user?.title)
    // A non-empty company on the local contact wins, and the department walk below runs only when
    // it is null or empty.
    var company = localContact?.company
    if (company.isNullOrEmpty()) {
        var departmentId = user?.departmentId
        // Walks up the department chain, recording a department's name only while it still has a
        // parent. For D3→D2→D1 (D1 has no parent): D3 sets company to D3, D2 sets it to D2, D1
        // breaks, so the result is the department just below the root, never the root itself.
        while (departmentId.isNullOrEmpty().not()) {
            // A lookup that throws becomes null, which ends the loop at the else branch and keeps
            // whatever company was already found.
            val department = kotlin.runCatching { DepartmentStore.findById(departmentId!!) }.getOrNull()
            departmentId = department?.parentId
            if (department != null && !departmentId.isNullOrEmpty()) {
                company = department.name
                company = company ?: ""
            } else break
        }
    }

    //拼装职位
    if (!isSpecialAccount(matrixId)) {
        // Special accounts skip this step and keep the title as pickTitle returned it. Otherwise
        // "Sales" and "Lead" give "Sales Lead", either one alone is used as is, and both missing
        // gives "".
        tempTitle = if (!company.isNullOrEmpty() && !tempTitle.isNullOrEmpty()) {
            "$company $tempTitle"
        } else if (!company.isNullOrEmpty() && tempTitle.isNullOrEmpty()) {
            company
        } else if (company.isNullOrEmpty() && !tempTitle.isNullOrEmpty()) {
            tempTitle
        } else ""
    }
    return tempTitle
}

// server part of the signed-in user's matrix id
fun getCurrentUserId(): String {
    val matrixId = AppGlobals.getConfig().getCurrentSession()?.myUserId
    if (matrixId != null) {
        val index = matrixId.indexOf(":")
        // No session, no colon, or a colon as the last character all give ""; "@u:srv" gives
        // "srv".
        return if (index > -1 && index + 1 < matrixId.length) {
            matrixId.substring(index + 1)
        } else {
            ""
        }
    } else {
        return ""
    }
}

// preview text of a message event
fun getMessagePreview(event: Event) :String{
    // Clear content is decoded into MessageContent; a null result or a decode failure skips the
    // let block and the preview is "".
    val content = event.getClearContent()
    val moshiAdapter = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
    val messageContent = try {
        moshiAdapter.fromJsonValue(content)
    } catch (e: Exception) {
        Timber.e(e, "To model failed : $e")
        null
    }
    messageContent?.let {
        var senderName = ""
        if (!event.senderId.isNullOrEmpty()){
            // The sender name is filled only when the session knows the user; otherwise it stays
            // "" and the preview starts with ": ".
            AppGlobals.getConfig().getCurrentSession()?.let { session ->
                session.getUser(event.senderId!!)?.let { user ->
                    senderName = getContactName(user.displayName, event.senderId!!) ?: ""
                }
            }
        }
        // Images show only a localized label, files show a label followed by the body, and every
        // other msgType shows the raw body.
        return when (it.msgType){
            "m.image" -> {
                "${senderName}: " + AppGlobals.getAppContext().getString(AppStrings.picture_message_content)
            }
            "m.file" -> {
                "${senderName}: " + AppGlobals.getAppContext().getString(AppStrings.file_message_content) + it.body
            }
            else -> {
                "$senderName: " + it.body
            }
        }
    }
    return ""
}

/**
 * Works like getMessagePreview on a timeline event's root, except that a non-null text replaces
 * the body for types other than image and file.
 */
fun getMessagePreviewWithText(event: org.matrix.android.sdk.api.session.room.timeline.TimelineEvent, text :String?) :String{
    val content = event.root.getClearContent()
    val moshiAdapter = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
    val messageContent = try {
        moshiAdapter.fromJsonValue(content)
    } catch (e: Exception) {
        Timber.e(e, "To model failed : $e")
        null
    }
    messageContent?.let {
        var senderName = ""
        if (!event.root.senderId.isNullOrEmpty()){
            AppGlobals.getConfig().getCurrentSession()?.let { session ->
                session.getUser(event.root.senderId!!)?.let { user ->
                    senderName = getContactName(user.displayName, event.root.senderId!!) ?: ""
                }
            }
        }
        return when (it.msgType){
            "m.image" -> {
                "${senderName}: " + AppGlobals.getAppContext().getString(AppStrings.picture_message_content)
            }
            "m.file" -> {
                "${senderName}: " + AppGlobals.getAppContext().getString(AppStrings.file_message_content) + it.body
            }
            else -> {
                // Null text falls back to the event's body; an empty but non-null text still
                // replaces it.
                if (text !=null){
                    "$senderName: $text"
                }else  "$senderName: " + it.body
            }
        }
    }
    return ""
}


fun highlightKeyword(oldStr: String?, keyword: String?): String {
    if (oldStr.isNullOrEmpty()) return ""
    if (keyword.isNullOrEmpty()) return oldStr
    // The search ignores case but only finds the first hit; its exact casing is cut out and then
    // replaced everywhere with case-sensitive matching. For "Chat chat" with "CHAT", only "Chat"
    // gets wrapped, not "chat".
    val startIndex = oldStr.indexOf(keyword, 0, true)
    if (startIndex < 0) return oldStr
    val str = oldStr.substring(startIndex, startIndex + keyword.length)
    // The result is HTML text meant for formatKeyword or another HTML parser, not a plain string.
    return oldStr.replace(str, "<font color='#00B368'>$str</font>")
}

/**
 * @param highlightColor 由使用者传入颜色，eg：#00B368
 */
fun highlightKeywordWithColor(oldStr: String?, keyword: String?, highlightColor: String): String {
    if (oldStr.isNullOrEmpty()) return ""
    if (keyword.isNullOrEmpty()) return oldStr
    // Same first-hit, case-sensitive replacement as highlightKeyword, with the caller's color
    // written into the font tag.
    val startIndex = oldStr.indexOf(keyword, 0, true)
    if (startIndex < 0) return oldStr
    val str = oldStr.substring(startIndex, startIndex + keyword.length)
    return oldStr.replace(str, "<font color='$highlightColor'>$str</font>")
}

/**
 * @param highlightColor，由使用者传入颜色，eg：#00B368
 * @param defaultColor，由使用者传入颜色，eg：#000000
 */
fun buildHighlightedSpannable(
        oldStr: String?,
        keyword: String?,
        highlightColor: String = "#00B368",
        defaultColor: String = "#000000"
): SpannableStringBuilder {
    if (oldStr.isNullOrEmpty()) return SpannableStringBuilder()
    else if (keyword.isNullOrEmpty()) {
        return SpannableStringBuilder(oldStr)
    } else {
        val oldSpan = SpannableStringBuilder(oldStr)
        // Pattern.quote makes the keyword match literally, so regex symbols in it are safe to
        // pass. Unlike highlightKeyword, matching here is case-sensitive and every occurrence gets
        // its own span.
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(oldStr)
        while (matcher.find()) {
            val foregroundColorSpan =
                    ForegroundColorSpan(Color.parseColor(highlightColor))
            oldSpan.setSpan(foregroundColorSpan, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return oldSpan

    }
}

/**
 * 以 <font 以外的标签开头的文本原样返回，其余按 HTML 解析
 */
fun formatKeyword(keywordStr: String?): CharSequence {
    if (keywordStr.isNullOrEmpty()) {
        return ""
    }
    // Output of highlightKeyword starts with "<font" when the keyword sits at the start of the
    // text, so that prefix is excluded here to keep such strings going through HTML parsing.
    return if (keywordStr.startsWith("<") && !keywordStr.startsWith("<font")) {
        keywordStr
    } else {
        HtmlUtils.fromHtml(keywordStr)
    }
}

fun StringBuilder.appendParamToUrl(param: String, value: String): StringBuilder {
    this.apply {
        // The separator depends on whether a "?" is already present: "a" plus (q, "x y") gives
        // "a?q=x+y", and the next parameter is joined with "&". Only the value is URL-encoded, not
        // the parameter name.
        if (contains("?")) append("&") else append("?")
        append(param)
        append("=")
        append(URLEncoder.encode(value, "utf-8"))
    }
    return this
}

fun getIndexLetter(name: String?): String {
    var indexLetter = "#"
    if (name.isNullOrBlank()) return indexLetter
    // The name is converted to pinyin with no separator, so a name that starts with Chinese
    // characters can still map to a Latin letter.
    val py = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name, "")
    // The first letter of the converted string is returned when it starts with an ASCII letter.
    // Otherwise "#" is returned.
    indexLetter = if (py.matches(Regex("^[a-zA-Z][\\s\\S]*"))) py.substring(0, 1) else "#"
    // The first character keeps its case from the pinyin text; blank or null names and non-letter
    // starts give "#".
    return indexLetter
}

/**
 * 处理merge内event的额外属性
 */
fun processMergeEvents(mergeEvents: List<Event>): ArrayList<Event> {
    val newMergeEvents = ArrayList<Event>()
    mergeEvents.forEach { event ->
        val content: Content? = event.getClearContent()
        // Events with null clear content, or whose content fails to decode, are left out of the
        // returned list entirely.
        if (content != null) {
            val moshiAdapter = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
            val messageContent = try {
                moshiAdapter.fromJsonValue(content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            messageContent?.run {
                // The default is the event's own content field, not the clear content decoded
                // above, so types other than file, image and merge keep it unchanged.
                var newContent: Content? = event.content
                when (msgType) {
                    "m.file" -> {
                        val messageFileContent = event.getClearContent()?.let { fileContentMap ->
                            val fileAdapter = MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java)
                            try {
                                fileAdapter.fromJsonValue(fileContentMap)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            }
                        }

                        // Without an info block the file is not rebuilt and the event keeps its
                        // original content.
                        if (messageFileContent != null && messageFileContent.info != null) {
                            val fileInfo = ContentAttachmentData(
                                size = messageFileContent.info!!.size,
                                name = messageFileContent.getFileName(),
                                mediaUri = Uri.parse(messageFileContent.getFileUrl()),
                                mimeType = messageFileContent.mimeType,
                                type = ContentAttachmentData.Type.FILE
                            )
                            newContent = fileAttachmentToContent(fileInfo)
                        }
                    }
                    "m.image" -> {
                        val messageImageContent = event.getClearContent()?.let { imageContentMap ->
                            val imageAdapter = MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java)
                            try {
                                imageAdapter.fromJsonValue(imageContentMap)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            }
                        }
                        if (messageImageContent != null && messageImageContent.info != null) {
                            // Sizes and dimensions from ImageInfo are widened to Long to fit
                            // ContentAttachmentData; missing info leaves the original content.
                            val imageInfo = ContentAttachmentData(
                                size = messageImageContent.info!!.size.toLong(),
                                height = messageImageContent.info!!.height.toLong(),
                                width = messageImageContent.info!!.width.toLong(),
                                name = messageImageContent.getFileName(),
                                mediaUri = Uri.parse(messageImageContent.getFileUrl()),
                                mimeType = messageImageContent.mimeType,
                                type = ContentAttachmentData.Type.IMAGE)
                            newContent = imageAttachmentToContent(imageInfo)
                        }
                    }
                    "each.chat.merge" -> {
                        val messageMergeContent = event.getClearContent()?.let { mergeContentMap ->
                            val mergeAdapter = MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java)
                            try {
                                mergeAdapter.fromJsonValue(mergeContentMap)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            }
                        }
                        // return@run leaves the block before the add below, so a merge event whose
                        // sub-event list is missing or undecodable is dropped from the result.
                        if (messageMergeContent == null || messageMergeContent.events == null) return@run
                        // Recursion handles merges nested inside merges, one level per call, and
                        // applies the same filtering and rebuilding to each level.
                        val newSubEvents = processMergeEvents(messageMergeContent.events!!)
                        messageMergeContent.events = newSubEvents
                        // The processed sub-events are written back into the model and
                        // re-serialized, so newContent holds the rebuilt list.
                        newContent = MoshiProvider.providesMoshi().adapter(MessageMergeContent::class.java).toJsonValue(messageMergeContent) as Content
                    }
                    else -> {
                    }
                }
                // Only a top-level "quote_event" key is removed; nested maps are not searched.
                val filterContent: Content? = newContent?.filter { entry -> entry.key != "quote_event" }
                // The rebuilt event copies only type, id, filtered content, timestamp, sender and
                // room id; the two null arguments leave those fields empty.
                val newEvent = Event(
                    event.type,
                    event.eventId,
                    filterContent,
                    null,
                    event.originServerTs,
                    event.senderId,
                    null,
                    event.roomId
                )
                newMergeEvents.add(newEvent)
            }
        }
    }
    return newMergeEvents
}

/**
 * 将 ContentAttachmentData 转换为 Content 类型
 */
fun imageAttachmentToContent(attachment: ContentAttachmentData): Content {
    // orientations 5..8 swap width and height
    val (width, height) = if (attachment.exifOrientation in 5..8) {
        // For EXIF orientation 6 with width 4000 and height 3000, the stored info gets width 3000
        // and height 4000.
        attachment.height to attachment.width
    } else {
        attachment.width to attachment.height
    }
    val fileName = attachment.name ?: "image"
    val mimeType = attachment.mimeType
    // Missing width or height becomes 0, and each value is narrowed to Int for ImageInfo.
    val imageInfo = ImageInfo(mimeType, width?.toInt() ?: 0, height?.toInt() ?: 0, attachment.size.toLong())
    val imageContent = MessageImageContent("m.image", fileName, imageInfo, attachment.mediaUri.toString())
    // Serializing through Moshi gives the map form that Event content uses, so the result can be
    // placed straight into an Event.
    return MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java).toJsonValue(imageContent) as Content
}

/**
 * 将 ContentAttachmentData 转换为 Content 类型
 */
fun fileAttachmentToContent(attachment: ContentAttachmentData): Content {
    val fileName = attachment.name ?: "file"
    // A blank MIME type is stored as null instead of an empty string.
    val mimeType = attachment.mimeType.takeIf { !it.isNullOrBlank() }
    val fileInfo = FileInfo(mimeType, attachment.size)
    // The third argument is passed as null and the URI string becomes the file's URL.
    val imageContent = MessageFileContent("m.file", fileName, null, fileInfo, attachment.mediaUri.toString())
    return MoshiProvider.providesMoshi().adapter(MessageFileContent::class.java).toJsonValue(imageContent) as Content
}
