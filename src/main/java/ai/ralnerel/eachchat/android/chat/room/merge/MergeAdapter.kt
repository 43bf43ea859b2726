/*
 * Renders the rows of a merged-message list, where each EventWrap becomes a text, image, file,
 * nested-merge or unknown row chosen by its item type. For every row, convert sets the send time
 * and uses the previous row's timestamp to decide whether to show a date header. It also resolves
 * the sender's name and avatar from the current session on an IO coroutine. Text rows get
 * clickable spans for URLs, phone numbers and emails, while nested-merge rows build a preview and
 * a title from sender names off the main thread. Both coroutines check the view tag set early in
 * convert before writing, so a recycled row is not overwritten by an older lookup.
 */
package ai.ralnerel.eachchat.android.chat.room.merge

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.text.method.LinkMovementMethod
import android.util.Patterns
import app.glide.MxcUrlResolver
import app.ui.widget.ClickableLinkSpan
import app.share.FileUtils
import ai.ralnerel.eachchat.android.chat.R

import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import app.crypto.keyshare.SessionManager
import app.base.getContactName
import app.chat.merge.EmailClickHandler
import app.chat.merge.EventWrap
import app.chat.merge.LinkClickHandler
import app.chat.merge.PhoneClickHandler
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName

class MergeAdapter(data: MutableList<EventWrap> = mutableListOf()) : BaseMultiItemQuickAdapter<EventWrap, BaseViewHolder>(data) {

    /**
     * Taken once from the current session at construction; when it is null every user lookup
     * yields null and getContactName gets only the raw sender id.
     */
    private val userProvider: Session?
    val timeFormat: SimpleDateFormat
    val dateFormat: SimpleDateFormat
    /**
     * Each alternative must start at the text start or after a non-digit, and the lookahead
     * forbids a following digit, so a match is never a slice of a longer digit run.
     */
    val phonePattern: Pattern

    init {
        val sessionManager = SessionManager.getOrCreate(AppGlobals.appContext)
        userProvider = sessionManager.getCurrentSession()

        timeFormat = SimpleDateFormat("a h:mm", Locale.getDefault())
        dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        phonePattern = Pattern.compile(
            "(^|(?<=\\D))((1\\d{10})|(0\\d{10,11})|(1\\d{2}-\\d{4}-\\d{4})" +
                "|(0\\d{2,3}-\\d{7,8})|(\\d{7,8})|((4|8)00\\d{1}-\\d{3}-\\d{3})|((4|8)00\\d{7}))(?!\\d)"
        )

        // Maps each item type to its layout, and type -1 reuses the text layout to show the
        // unknown-message string.
        addItemType(101, R.layout.merge_text_msg_item)
        addItemType(102, R.layout.merge_image_msg_item)
        addItemType(103, R.layout.merge_file_msg_item)
        addItemType(106, R.layout.merge_msg_item)
        addItemType(-1, R.layout.merge_text_msg_item)
    }

    override fun convert(helper: BaseViewHolder, item: EventWrap) {
        // The previous row is read straight from mData, so it is null for the first row and the
        // date header is then always shown.
        val prePos = helper.adapterPosition - 1
        var preBean: EventWrap? = null
        // The second argument true shows the view, so the header divider appears only on the first
        // row; div_layout divides the later rows.
        helper.setGone(R.id.header_div, helper.adapterPosition == 0)
        if (prePos >= 0) {
            preBean = mData[prePos]
        }

        val event = item.event
        // The EventWrap itself is the tag, and the later checks compare by reference, so a
        // recycled holder bound to a different item drops the stale result.
        helper.itemView.setTag(R.id.user_name_tv, item)
        // The sender lookup runs on IO; the name and avatar are set back on Main once it returns,
        // if the row still shows this event.
        GlobalScope.launch(Dispatchers.Main) {
            var name: String? = ""
            var avatarUrl = ""

            withContext(Dispatchers.IO) {
                val userId = event.senderId
                if (!userId.isNullOrEmpty()) {
                    val user = userProvider?.getUser(userId)
                    name = getContactName(user?.displayName, userId)
                    val avatarMxc = user?.avatarUrl
                    if (!avatarMxc.isNullOrEmpty()) {
                        avatarUrl = MxcUrlResolver.resolveMxc(avatarMxc) ?: ""
                    }
                }
            }

            // By this point the holder may have been rebound while IO ran, and writing anyway
            // would put this sender's name on another row.
            if (helper.itemView.getTag(R.id.user_name_tv) !== item) return@launch
            User.loadAvatar(mContext, avatarUrl, helper.getView(R.id.avatar_iv))
            helper.setText(R.id.user_name_tv, name)
        }

        val time = event.originServerTs
        helper.setText(R.id.send_time_tv, if (time != null) timeFormat.format(time) else "")

        if (preBean == null) {
            helper.setGone(R.id.time_layout, true)
                .setGone(R.id.div_layout, false)
                .setText(R.id.time_tv, if (time != null) dateFormat.format(time) else "")
        } else {
            val preTime = preBean.event.originServerTs
            // The header appears only when the gap is strictly over 86,400,000 ms, so a previous
            // message at 10:00 and this one at 10:00:01 the next day shows the date, but exactly
            // 24 hours apart does not.
            if (time != null && preTime != null && time - preTime > TimeUnit.DAYS.toMillis(1)) {
                helper.setGone(R.id.time_layout, true)
                    .setGone(R.id.div_layout, false)
                    .setText(R.id.time_tv, dateFormat.format(event.originServerTs))
            } else {
                // Rows within a day of the previous one hide the date block and show the plain
                // divider instead.
                helper.setGone(R.id.time_layout, false)
                    .setGone(R.id.div_layout, true)
            }
        }


        if (item.itemType == 101) {
            val messageTextContent = event.content.toModel<MessageTextContent>()
            val msgTv = helper.getView<TextView>(R.id.msg_tv)
            if (messageTextContent != null) {
                val spannableString = SpannableStringBuilder(messageTextContent.body)
                // The three matcher passes run independently over the same builder, each adding
                // SPAN_EXCLUSIVE_EXCLUSIVE spans without removing earlier ones.
                val matcherAtURL = Patterns.WEB_URL.matcher(spannableString)
                var isFind = false

                val hightLightColor = mContext.resources.getColor(R.color.linkedText)
                while (matcherAtURL.find()) {
                    var matcherStr = matcherAtURL.group()
                    isFind = true
                    if (matcherStr.contains("Http://"))
                        matcherStr = matcherStr.replace("Http://","http://")
                    // A failing setSpan is only logged, so one bad URL match does not stop the
                    // remaining URL, phone and email passes.
                    try {
                        spannableString.setSpan(
                            ClickableLinkSpan(matcherStr, hightLightColor, true, LinkClickHandler(this)),
                            matcherAtURL.start(),
                            matcherAtURL.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                // format phone number
                val matcherAtPhone = phonePattern.matcher(spannableString)
                // For example, an 11-digit run starting with 1 and bounded by non-digits matches
                // the first alternative and becomes one phone span.
                while (matcherAtPhone.find()) {
                    val myPhone = matcherAtPhone.group()
                    isFind = true
                    spannableString.setSpan(
                        ClickableLinkSpan(myPhone,hightLightColor,true,PhoneClickHandler(this)),
                        matcherAtPhone.start(),
                        matcherAtPhone.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // format Email
                val matcherEmail = Patterns.EMAIL_ADDRESS.matcher(spannableString)
                while (matcherEmail.find()) {
                    val email = matcherEmail.group()
                    isFind = true
                    spannableString.setSpan(
                        ClickableLinkSpan(email, hightLightColor, true, EmailClickHandler(this)),
                        matcherEmail.start(), matcherEmail.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                // LinkMovementMethod is needed for ClickableSpan taps to reach their handlers, and
                // it is installed only when at least one span was added.
                if (isFind) {
                    msgTv.movementMethod = LinkMovementMethod.getInstance()
                }
                msgTv.text = spannableString
            }
        } else if (item.itemType == 102) {
            val imageView = helper.getView<ImageView>(R.id.image_iv)

            // The event object itself is passed as the Glide model, with the placeholder shown
            // until loading finishes.
            Glide.with(imageView).load(event)
                .placeholder(R.drawable.default_image_icon)
                .centerCrop()
                .into(imageView)


            // The tap is reported through the adapter's item-child click listener, not handled
            // here, and the file and merge rows work the same way.
            helper.addOnClickListener(R.id.image_iv)
        } else if (item.itemType == 103) {
            val messageFileContent = event.content.toModel<MessageFileContent>()

            if (messageFileContent == null)
                // An undecodable file payload leaves the row with whatever a recycled holder last
                // showed.
                return

            val info = messageFileContent.info
            if (info != null) {
                // The extension comes from the MIME type when present and from the file name
                // otherwise, and it only picks the icon.
                val ext = if (info.mimeType != null) {
                    FileUtils.extensionFromMime(info.mimeType!!)
                } else {
                    FileUtils.extensionFromName(messageFileContent.getFileName())
                }

                helper.setText(R.id.file_size_tv, FileUtils.formatSize(info.size))
                    .setImageResource(R.id.file_iv, FileUtils.iconFor(ext))
            } else {
                // Without info the size is the literal "0" and the icon is the one FileUtils gives
                // for a null extension.
                helper.setText(R.id.file_size_tv, "0")
                    .setImageResource(R.id.file_iv, FileUtils.iconFor(null))
            }
            helper.setText(R.id.file_name_tv, messageFileContent.getFileName())
                .addOnClickListener(R.id.file_layout)
        } else if (item.itemType == 106) {

            GlobalScope.launch(Dispatchers.Main) {
                var str = ""
                var title = ""
                // The payload is decoded on Main before switching to IO, so the IO block reads an
                // already parsed bean.
                val bean = event.content.toModel<MessageMergeContent>()

                withContext(Dispatchers.IO) {
                    if (bean?.events == null)
                        return@withContext

                    var count = 0

                    // At most four inner events are summarized as "name:body" lines. Each line
                    // except the fourth ends with a newline, so a merge of two events ends with a
                    // trailing newline.
                    for (item in bean.events!!) {
                        count++

                        var line = ""
                        item.senderId?.run {
                            val user = userProvider?.getUser(this)
                            getContactName(user?.displayName, this)?.run {
                                line += "$this:"
                            }
                        }

                        // The summary of the room's message rows (EventRenderFactory) waits with them; the body stands in
                        line += item.getClearContent()?.get("body") ?: ""
                        str += if(count==4)
                                   "$line"
                               else
                                   "$line\n"

                        if (count == 4)
                            break
                    }

                    val userMatrixIds = bean.fromMatrixIds
                    // With no sender ids the generic group title is used instead of names.
                    if (userMatrixIds.isNullOrEmpty()) {
                        title = mContext.getString(R.string.combine_group_title)
                    } else {
                        var count = 0
                        var name1 = ""
                        var name2 = ""

                        // Empty ids are skipped without counting, so for ["", "@a", "@b", "@c"]
                        // name1 comes from "@a", name2 from "@b", and the loop stops there.
                        for (userId in userMatrixIds) {
                            if (userId.isEmpty())
                                continue

                            val user = userProvider?.getUser(userId)
                            val name = getContactName(user?.displayName, userId)

                            count++
                            if (count == 1 && !name.isNullOrEmpty()) {
                                name1 = name
                            } else if (!name.isNullOrEmpty()) {
                                name2 = name
                            }

                            if (count == 2)
                                break
                        }

                        // Both names fill the combine_user_title format, and a missing second
                        // sender leaves name2 as an empty string.
                        title = String.format(mContext.getString(R.string.combine_user_title), name1, name2)
                    }
                }

                // The same tag check as for the sender name guards the title, preview and click
                // registration against a rebound holder.
                if (helper.itemView.getTag(R.id.user_name_tv) !== item) return@launch
                helper.setText(R.id.title_tv, title)
                    .setText(R.id.content_tv, str)
                    .addOnClickListener(R.id.combine_layout)
            }
        } else if (item.itemType == -1) {
            // Unrecognized payloads get only the localized placeholder, while the sender, time and
            // date header above are still filled in.
            helper.setText(R.id.msg_tv, mContext.getString(R.string.unknown_message))
        }
    }
}
