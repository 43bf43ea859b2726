/*
 * Renders a chat text message into a recycled list row: the message HTML is reduced to plain text,
 * then URLs, phone numbers, email addresses and an optional search keyword are marked with spans
 * on one SpannableStringBuilder before it is set on the TextView. Two other areas of the row are
 * filled separately. The reply line comes from the Matrix mx-reply fallback in formatted_body plus
 * a lookup of the replied-to event in the current session. The quote line comes either from a
 * quoted event embedded in the content or from the first blockquote. The reply line and non-text
 * quotes are filled in coroutines started on the main thread, with lookups done on the IO
 * dispatcher, so they can appear after bindContent has returned.
 */
package app.chat.render

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.AppGlobals
import app.glide.MxcUrlResolver
import app.backup.prefs.LinkMovementHelper
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import app.util.HtmlUtils
import app.resources.ColorIds
import app.attachment.DrawableIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.attachment.ViewIds
import app.chat.room.MessageWrapper
import app.base.getContactName
import app.base.getMessagePreview
import app.crypto.keyshare.SessionManager
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import java.util.regex.Pattern
import ai.ralnerel.eachchat.android.matrix.bean.MessageQuoteContent
import timber.log.Timber

/**
 * Row renderer for text messages; the Jsoup helpers below are public and feed both the main text
 * and the reply and quote lines.
 */
class TextRender : BaseRender() {

    /**
     * Digits must stand alone: start of text or a non-digit before, no digit after. "13812345678",
     * "010-12345678" and "12345678" match, but a 9-digit run such as "123456789" does not, because
     * no alternative can end before a non-digit.
     */
    private val MOBILE_PHONE: Pattern =
        Pattern.compile("(^|(?<=\\D))((1\\d{10})|(0\\d{10,11})|(1\\d{2}-\\d{4}-\\d{4})|(0\\d{2,3}-\\d{7,8})|(\\d{7,8})|((4|8)00\\d{1}-\\d{3}-\\d{3})|((4|8)00\\d{7}))(?!\\d)")

    /**
     * Fetched once when the renderer is built; it is used with ?. throughout, so a missing session
     * only blanks names and reply lookups.
     */
    private val store = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()

    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean
    ) {
        // The clicks registered here are reported through the adapter's child click callbacks for
        // the whole bubble.
        helper.addOnLongClickListener(ViewIds.text_layout)
            .addOnClickListener(ViewIds.text_layout)
        // With time headers on, the bubble is translucent; otherwise the drawable depends on
        // isMine.
        if (timeHeaderEnabled) {
            helper.setBackgroundRes(ViewIds.text_layout, ColorIds.translucent)
        } else {
            if (timelineEventWrap.isMine) {
                helper.setBackgroundRes(ViewIds.text_layout, DrawableIds.message_receivetxt_bg)
            } else {
                helper.setBackgroundRes(ViewIds.text_layout, DrawableIds.message_sendtxt_bg)
            }
        }
        helper.getView<View>(ViewIds.text_msg)
            .setOnLongClickListener(TextLayoutLongClickListener(helper))
        helper.getView<View>(ViewIds.text_msg)
            .setOnClickListener(TextLayoutClickListener(helper))
        val textView = helper.getView<TextView>(ViewIds.text_msg)
        textView.setTextColor(ContextCompat.getColor(context, ColorIds.black))
        // The spans below are all laid over this one builder, so later scans see the same plain
        // text and keep the spans already set.
        val summary = buildSummary(context, timelineEventWrap.timelineEvent.root)
        val spannableString = SpannableStringBuilder(summary)
        var isMatch = false
        // Spans keep the matched range, and only the link target handed to ClickableLinkSpan is
        // altered.
        val matcherAtURL = AppUtil.URL_PATTERN.matcher(spannableString)
        val heightLightColor =
            ContextCompat.getColor(context, ColorIds.ff4e6eed)
        while (matcherAtURL.find()) {
            isMatch = true
            var matcherStr = matcherAtURL.group()
            if (matcherStr.startsWith("Http://")) {
                matcherStr = matcherStr.replace("Http://", "http://")
            }
            // A failing setSpan is only printed, so one bad match does not stop the remaining URLs
            // from being linked.
            try {
                spannableString.setSpan(
                    ClickableLinkSpan(
                        matcherStr,
                        heightLightColor,
                        true,
                        UrlClickListener(isMultiMode, timelineEventWrap, context)
                    ),
                    matcherAtURL.start(),
                    matcherAtURL.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The phone and email scans run over the same text as the URL scan, so digits inside a URL
        // can also get a phone span.
        val matcherAtPhone = MOBILE_PHONE.matcher(spannableString)
        while (matcherAtPhone.find()) {
            isMatch = true
            val myPhone = matcherAtPhone.group()
            spannableString.setSpan(
                ClickableLinkSpan(
                    myPhone,
                    heightLightColor,
                    true,
                    PhoneLinkHandler(isMultiMode, context)
                ),
                matcherAtPhone.start(),
                matcherAtPhone.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Each address gets a MailLinkHandler; isMultiMode is passed on to the handler along with
        // the context.
        val matcherEmail = AppUtil.MAIL_PATTERN.matcher(spannableString)
        while (matcherEmail.find()) {
            isMatch = true
            val email = matcherEmail.group()
            spannableString.setSpan(
                ClickableLinkSpan(
                    email,
                    heightLightColor,
                    true,
                    MailLinkHandler(isMultiMode, context)
                ),
                matcherEmail.start(),
                matcherEmail.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        var hasKeyWordMatch = false
        // A null or empty keyword skips highlighting and leaves hasKeyWordMatch false.
        keyword?.let {
            if (it.isNotEmpty()) {
                // the search keyword is matched literally
                val matcherKey = Pattern.compile(Pattern.quote(it)).matcher(spannableString)
                while (matcherKey.find()) {
                    if (!hasKeyWordMatch) {
                        hasKeyWordMatch = true
                    }
                    // Own messages and received messages use different highlight pairs; each hit
                    // gets both a background and a text colour over the same range.
                    if (timelineEventWrap.isMine) {
                        spannableString.setSpan(
                            BackgroundColorSpan(
                                context.resources.getColor(
                                    ColorIds.sendHighlightBG
                                )
                            ),
                            matcherKey.start(),
                            matcherKey.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                context.resources.getColor(
                                    ColorIds.sendHighlightTextColor
                                )
                            ),
                            matcherKey.start(),
                            matcherKey.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    } else {
                        spannableString.setSpan(
                            BackgroundColorSpan(
                                context.resources.getColor(
                                    ColorIds.recHighlightBG
                                )
                            ),
                            matcherKey.start(),
                            matcherKey.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                context.resources.getColor(
                                    ColorIds.recHighlightTextColor
                                )
                            ),
                            matcherKey.start(),
                            matcherKey.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }
            }
        }

        // LinkMovementHelper is installed only when some span was added, since ClickableLinkSpan
        // clicks are dispatched through the movement method.
        if (isMatch) {
            textView.movementMethod = LinkMovementHelper.getInstance()
        }
        textView.text = spannableString
        // On a keyword hit the listener is notified, and DelayedTimelineBind is posted on the
        // TextView to run 2000 ms later with the same holder and message.
        if (hasKeyWordMatch) {
            eventListener?.onEvent()
            textView.postDelayed(
                DelayedTimelineBind(
                    this,
                    context,
                    helper,
                    timelineEventWrap,
                    isMultiMode
                ), 2000
            )
        }
        // Reply and quote are bound after the main text; both can change visibility of their own
        // views only.
        bindReply(context, helper, timelineEventWrap)
        bindQuote(context, helper, timelineEventWrap)
    }

    fun bindQuote(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper
    ) {
        val msgContent = timelineEventWrap.timelineEvent.root.content
        // The raw content map is decoded straight into MessageQuoteContent; a decode failure is
        // logged and treated as no quoted event.
        val adapter = MoshiProvider.providesMoshi().adapter(MessageQuoteContent::class.java)
        val messageQuoteContent: MessageQuoteContent? =
            try {
                adapter.fromJsonValue(msgContent)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
        // Without an embedded event the quote view is hidden first, and bindQuoteText shows it
        // again only if a blockquote yields text.
        if (messageQuoteContent?.event == null) {
            helper.setGone(ViewIds.quote_msg, false)
            bindQuoteText(helper, timelineEventWrap)
        } else {

            helper.setGone(ViewIds.quote_msg, true)
            val replyEvent = messageQuoteContent.event
            val quoteTextView = helper.getView<TextView>(ViewIds.quote_msg)
            replyEvent?.let {
                var messageContent: MessageContent? = null
                val contentJson = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
                try {
                    messageContent = contentJson.fromJsonValue(it.content)

                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                }
                // Because let is inline, this return leaves bindQuote entirely, so text quotes are
                // shown from the blockquote instead of a preview.
                if (messageContent?.msgType == "m.text") {
                    bindQuoteText(helper, timelineEventWrap)
                    return
                }
                // The preview is built on the IO dispatcher and written back on the main thread,
                // so the quote text arrives after binding has finished.
                GlobalScope.launch(Dispatchers.Main) {
                    val summary = withContext(Dispatchers.IO) {
                        getMessagePreview(it)
                    }
                    helper.setText(ViewIds.quote_msg, summary)

                    // The click action follows the quoted msgtype; a type not listed here keeps
                    // whatever listener the view already had.
                    messageContent?.let {
                        if (TextUtils.equals(it.msgType, "m.image")) {
                            quoteTextView.setOnClickListener(ImageClickListener(MessageItemContext(context, replyEvent, it)))

                        } else if (TextUtils.equals(it.msgType, "m.text")) {
                            quoteTextView.setOnClickListener(TextMessageClickListener(MessageItemContext(context, replyEvent, it)))

                        } else if (TextUtils.equals(it.msgType, "m.file")) {
                            quoteTextView.setOnClickListener(PreviewClickListener(MessageItemContext(context, replyEvent, it)))
                        }
                    }
                }
            }
        }
    }

    fun bindReply(context: Context, helper: BaseViewHolder, timelineEventWrap: MessageWrapper) {
        val replyLayout = helper.getView<LinearLayout>(ViewIds.layout_reply)
        // getReply suspends for a user lookup, so the reply layout is shown or hidden only once it
        // resumes on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val reply = getReply(context, replyLayout, timelineEventWrap.timelineEvent.root)
            if (reply.isNullOrBlank()) {
                helper.setGone(ViewIds.layout_reply, false)
            } else {
                helper.setGone(ViewIds.layout_reply, true)
                val replyTextView = helper.getView<TextView>(ViewIds.text_reply)
                replyTextView.text = reply
            }
        }
    }

    fun bindQuoteText(
        helper: BaseViewHolder, timelineEventWrap: MessageWrapper
    ) {
        // An empty string from getQuoteText, which covers parse failures and bodies without a
        // blockquote, hides the quote view.
        val reply = getQuoteText(timelineEventWrap.timelineEvent.root)
        if (reply.isBlank()) {
            helper.setGone(ViewIds.quote_msg, false)
        } else {
            helper.setGone(ViewIds.quote_msg, true)
            val quoteTextView = helper.getView<TextView>(ViewIds.quote_msg)
            quoteTextView.text = reply
            quoteTextView.setOnClickListener(FullScreenTextClickListener(reply))
        }
    }

    override fun buildSummary(context: Context, event: Event): String {
        Timber.v("\u623f\u95f4\u5217\u8868/\u804a\u5929\u754c\u9762:\u6d88\u606f\u63a5\u6536")
        val eventContent = event.content
        // The unknown-message text is returned only when the event has no content at all.
        var body: String? = context.getString(StringRes.unknown_message)
        eventContent?.also {
            // An empty or missing formatted_body falls back to the plain body, and a missing body
            // then gives "" at the return.
            body = when (it["formatted_body"] as String?) {
                "", null -> {
                    it["body"] as String?
                }
                else -> {
                    // HTML path: the mx-reply fallback is emptied, link texts get "@", the first
                    // blockquote is emptied, then tags are stripped. For example
                    // <mx-reply>…</mx-reply><a href="x">Bob</a> hi ends as "@Bob hi".
                    var str = stripReplyFallback(it["formatted_body"] as String?, event)
                    str = markLinks(str)
                    str = stripBlockquote(str)
                    HtmlUtils.stripHtml(str).toString().trim()
                }
            }
        }
        return body ?: ""
    }

    fun getQuoteText(event: Event): String {
        try {
            val eventContent = event.content
            // A missing or non-string formatted_body becomes "", which the helpers below turn into
            // null and so into "".
            var originStr = when (val formattedBody = eventContent?.get("formatted_body") as? String) {
                null -> ""
                else -> formattedBody
            }
            var processed = originStr.let {
                markLinks(it)
            }?.let {
                stripReplyFallback(it, event)
            }
            if (processed == null) {
                return ""
            }
            val doc = Jsoup.parse(processed)
            val me = doc.select("blockquote")
            // without a blockquote this throws and no quote is shown
            originStr = me.get(0).text()
            return HtmlUtils.stripHtml(originStr).toString().trim()
        } catch (e: Throwable){
            return ""
        }
    }

    /**
     * Empties the text of the first blockquote and returns the whole re-serialised Jsoup document,
     * which still needs tag stripping; null or blank input gives null.
     */
    fun stripBlockquote(originStr: String?): String? {
        try {
            if (originStr.isNullOrBlank()) {
                return null;
            }
            val doc = Jsoup.parse(originStr)
            val me = doc.select("blockquote");
            // Bodies whose blockquotes hold no text come back unchanged.
            if (me.text().isEmpty()) {
                return originStr
            }
            me.get(0).text("")
            return doc.toString().trim();
        } catch (e: Throwable){
            return originStr
        }
    }

    /**
     * Builds "sender: summary" from the mx-reply fallback. Null means no formatted_body, "" means
     * no reply or a failure, and the caller hides the reply layout for both.
     */
    suspend fun getReply(context: Context, replyLayout: LinearLayout, event: Event): String? {
        try {
            val eventContent = event.content
            val formattedBody = when (val s = eventContent?.get("formatted_body") as String?) {
                "", null -> ""
                else -> s
            }
            if (formattedBody.isNullOrBlank()) {
                return null
            }
            val doc = Jsoup.parse(formattedBody!!)
            val me = doc.select("mx-reply")
            if (me.text().isEmpty()) return ""
            // In the Matrix reply fallback the first child of mx-reply is a blockquote whose third
            // child is the sender link; any other shape fails the cast and ends in "".
            val senderId = (me[0].childNode(0).childNode(2) as Element).text()
            //only for show displayName
            val showName = withContext(Dispatchers.IO) {
                val id = store?.getUser(senderId)?.displayName
                getContactName(id, senderId)
            }
            // Both casts assume m.relates_to and m.in_reply_to are present; if either is missing
            // the exception path returns "".
            val eventId =
                ((eventContent?.get("m.relates_to") as Map<*, *>)["m.in_reply_to"] as Map<*, *>)["event_id"] as String?
            val roomId = event.roomId
            // without a room or event id the formatted body itself follows the sender
            var quoteString: String? = formattedBody
            if (roomId != null && eventId != null) {
                val timelineEvent = store?.getRoom(roomId)?.getTimeLineEvent(eventId)

                // If the replied-to event is not found locally this cast throws, so the whole
                // reply line comes back as "".
                val model =
                    timelineEvent?.root?.content?.get("msgtype") as String

                // Only text, image and file targets get a summary; any other msgtype leaves just
                // "sender: ".
                quoteString = if (TextUtils.equals("m.text", model)) {
                    buildSummary(
                        context,
                        timelineEvent!!.root
                    )
                } else if (TextUtils.equals("m.image", model)) {
                    // The image and file helpers run after the IO block has returned, so they set
                    // click listeners on the main thread.
                    getImageReply(context, replyLayout, timelineEvent!!.root)
                } else if (TextUtils.equals("m.file", model)) {
                    getFileReply(
                        replyLayout,
                        timelineEvent!!.root
                    )
                } else {
                    ""
                }
            }
            // For example a name "Alice" and a text target "hello" give "Alice: hello".
            val returnStr = "$showName: $quoteString"
            return returnStr.trim()
        } catch (e: Exception){
            e.printStackTrace()
            return ""
        }
    }

    fun markLinks(originStr: String?): String? {
        try {
            if (originStr.isNullOrBlank()) {
                return null;
            }
            val doc = Jsoup.parse(originStr)
            val elements = doc.select("a[href]")
            // When every link text is empty, or there are no links, the input is returned
            // unchanged.
            if (elements.text().isEmpty()) {
                return originStr
            }
            for (link in elements) {
                link.text("@" + link.text())
            }
            return doc.toString().trim()
        } catch (e: Throwable){
            return originStr
        }
    }

    /**
     * Attaches an image click handler to the reply layout and returns the picture placeholder
     * text; an event without a room id gives null.
     */
    fun getImageReply(context: Context, replyLayout: LinearLayout, event: Event): String? {
        try {
            if (event.roomId != null) {
                val imageContent =
                    event.content
                MxcUrlResolver.resolveMxc(imageContent?.get("url").toString())
                replyLayout.setOnClickListener(
                    ImageMessageClickListener(
                        event,
                        replyLayout,
                        context
                    )
                )
                return AppGlobals.appContext.getString(StringRes.picture_message_content)
            }
        } catch (e: Throwable){
            e.printStackTrace()
        }
        return null
    }

    /**
     * The file placeholder is followed directly by the content's body value; without a room id, or
     * on failure, the fixed English text is returned.
     */
    fun getFileReply(replyLayout: LinearLayout, replyEvent: Event): String {
        try {
            if (replyEvent.roomId != null) {
                replyLayout.setOnClickListener(
                    EventPreviewClickListener(
                        replyEvent,
                        replyLayout
                    )
                )
                return AppGlobals.appContext.getString(StringRes.file_message_content) + replyEvent.content?.get(
                    "body"
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return "sent a file."
    }

    /**
     * Works from the event's own formatted_body rather than originStr; originStr is returned only
     * when parsing throws, and a blank body gives null.
     */
    fun stripReplyFallback(originStr: String?, event: Event): String? {
        try {
            val eventContent = event.content
            val formattedBody =
                when (val s = eventContent?.get("formatted_body") as String?) {
                    "", null -> ""
                    else -> s
                }
            if (formattedBody.isNullOrBlank()) {
                return null
            }
            val doc = Jsoup.parse(formattedBody!!)
            val me = doc.select("mx-reply")
            // Bodies without reply-fallback text come back as given, without Jsoup
            // re-serialisation.
            if (me.text().isEmpty()) {
                return formattedBody
            }
            // Only the first mx-reply is emptied; the tag itself stays and is removed later by tag
            // stripping.
            me.get(0).text("")
            return doc.toString().trim();
        } catch (e: Throwable){
            return originStr;
        }
    }

    companion object {

        /**
         * The tiled layout wins over isMe; otherwise own messages use the right-hand layout and
         * others the left.
         */
        fun getLayoutRes(isMe: Boolean, isTiled: Boolean = false): Int {
            if (isTiled) return LayoutRes.chat_msg_text_tiled_item
            return if (isMe) LayoutRes.chat_msg_text_right_item
            else LayoutRes.chat_msg_text_left_item
        }

    }
}
