/*
 * Binds collection entries of four kinds to rows of a multi-type list, each kind with its own
 * layout. convert picks a bind method by itemType, and every bind method starts with bindSender,
 * which writes the sender name and time either at once or after an asynchronous user lookup. The
 * mutable keyword field is shared by all bind methods and highlights matches in text bodies, file
 * names and sender names. Text rows also turn web links and phone numbers into clickable spans,
 * while image, file and voice rows attach preview and long-press listeners.
 */
package ai.ralnerel.eachchat.android.collection.v2

import ai.ralnerel.eachchat.android.collection.Constant
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import app.base.highlightKeyword
import app.collection.ColorRes
import app.collection.CollectionLayouts
import app.collection.DrawableRes
import app.collection.StringRes
import app.collection.ViewIds
import app.collection.adapter.CollectionFilePreviewListener
import app.collection.adapter.CollectionItemActionListener
import app.collection.adapter.CollectionItemSecondaryActionListener
import app.collection.adapter.CollectionLinkClickListener
import app.collection.adapter.CollectionPhoneClickListener
import app.collection.adapter.CollectionSenderObserver
import app.collection.adapter.TextLayoutClickListener
import app.collection.adapter.TextLayoutLongClickListener
import app.collection.adapter.CollectionUserLoader
import app.collection.adapter.CollectionVoicePreviewListener
import app.collection.adapter.ImageLayoutClickListener
import app.collection.adapter.ImageLayoutLongClickListener
import ai.ralnerel.eachchat.android.base.BaseConstant
import app.glide.MxcUrlResolver
import com.bumptech.glide.Glide
import app.share.FileUtils
import app.player.Duration
import android.text.method.LinkMovementMethod
import app.ui.widget.ClickableLinkSpan
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName

/**
 * Starts with an empty mutable list when no data is passed.
 */
class CollectionAdapter(data: MutableList<CollectionBean> = mutableListOf()) :BaseMultiItemQuickAdapter<CollectionBean, BaseViewHolder>(data) {

    // item types: 101 text, 102 image, 103 file, 105 voice
    init {
        addItemType(Constant.COLLECTION_TEXT, CollectionLayouts.collection_text_item)
        addItemType(Constant.COLLECTION_IMAGE, CollectionLayouts.collection_image_item)
        addItemType(Constant.COLLECTION_FILE, CollectionLayouts.collection_file_item)
        addItemType(Constant.COLLECTION_VOICE, CollectionLayouts.collection_voice_item)
    }

    /**
     * Search text used for highlighting; null or empty turns off the highlight in text bodies. It
     * is read at bind time, so a change shows only on rows bound afterwards.
     */
    var keyword:String? = null

    /**
     * Dispatches on itemType. A type outside the four registered constants matches no branch, so
     * nothing is bound to that row.
     */
    public override fun convert(helper: BaseViewHolder, item: CollectionBean) {
        if (item.itemType==Constant.COLLECTION_TEXT){
            bindTextItem(helper,item)
        }else if (item.itemType== Constant.COLLECTION_IMAGE){
            bindImageItem(helper,item)
        }else if (item.itemType== Constant.COLLECTION_FILE){
            bindFileItem(helper,item)
        }else if (item.itemType== Constant.COLLECTION_VOICE){
            bindVoiceItem(helper,item)
        }
    }

    fun bindTextItem(helper: BaseViewHolder,item:CollectionBean,){
        //设置时间和发送人
        bindSender(helper,item)

        // The outer layout gets CollectionItemSecondaryActionListener, taps and long presses on
        // the text view go to holder-based listeners, and the outer layout is also registered for
        // the adapter's child long-click callback.
        helper.getView<View>(ViewIds.collection_text_layout).setOnClickListener(CollectionItemSecondaryActionListener(this,item) )
        helper.getView<View>(ViewIds.collection_tv).setOnClickListener(TextLayoutClickListener(helper))
        helper.getView<View>(ViewIds.collection_tv).setOnLongClickListener(TextLayoutLongClickListener(helper))
        helper.addOnLongClickListener(ViewIds.collection_text_layout)

        //匹配文本链接和电话
        var displayText = item.getContent().body
        // All three passes below add spans to this one builder. setSpan leaves the characters
        // unchanged, so each running matcher's offsets stay valid.
        var spannableString = SpannableStringBuilder(displayText)
        val matcherATURL = Patterns.WEB_URL.matcher(spannableString)
        var isFind = false
        while (matcherATURL.find()) {
            var matcherStr = matcherATURL.group()
            isFind = true
            if (matcherStr.startsWith("Http://")) {
                matcherStr = matcherStr.replace("Http://", "http://")
            }
            // A failure while building one link span is printed and skipped, so the remaining
            // matches are still processed.
            try {
                val color = mContext.resources.getColor(ColorRes.linkedText)
                val linkListener = CollectionLinkClickListener(this)
                spannableString.setSpan(
                    ClickableLinkSpan(
                        matcherStr, color, true, linkListener
                    ), matcherATURL.start(), matcherATURL.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        //匹配电话号码
        val matcherAtPhone = BaseConstant.MOBILE_PHONE.matcher(spannableString)
        while (matcherAtPhone.find()) {
            var matcherStr = matcherAtPhone.group()
            isFind = true
            val color = mContext.resources.getColor(ColorRes.linkedText)
            val phoneListener =
                CollectionPhoneClickListener(
                    this
                )
            spannableString.setSpan(
                ClickableLinkSpan(
                    matcherStr, color, true, phoneListener
                ), matcherAtPhone.start(), matcherAtPhone.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //匹配搜索关键字
        if (!TextUtils.isEmpty(keyword)) {
            // Pattern.quote makes the keyword literal and case-sensitive: the keyword "a.b"
            // matches "a.b" but not "axb" or "A.B". These spans use their own color, have no
            // listener and are added last.
            val matchKey = Pattern.compile(Pattern.quote(keyword)).matcher(spannableString)
            while (matchKey.find()) {
                var matcherStr = matchKey.group()
                isFind = true
                val color = mContext.resources.getColor(ColorRes.send_btn_color)
                spannableString.setSpan(
                    ClickableLinkSpan(
                        matcherStr, color, false, null
                    ), matchKey.start(), matchKey.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        var textView = helper.getView<TextView>(ViewIds.collection_tv)
        // The movement method is set only when at least one span was added; text with no matches
        // leaves the view's current movement method as it is.
        if (isFind) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = spannableString

    }

    fun bindImageItem(helper: BaseViewHolder, item: CollectionBean) {
        //设置时间和发送人
        bindSender(helper,item)
        val imageView = helper.getView<ImageView>(ViewIds.collection_iv)
        // The cast requires image content; an item typed as image that carries other content
        // throws ClassCastException here.
        val messageImageContent = item.getContent() as MessageImageContent
        // Requests a square thumbnail of SizeUtils.dp2px(200.0f) on each side, cropped to fill.
        Glide.with(imageView.context)
            .load(MxcUrlResolver.resolveMxcThumbnail(
                messageImageContent.url,
                SizeUtils.dp2px(200.0f),
                SizeUtils.dp2px(200.0f),
                ContentUrlResolver.ThumbnailMethod.CROP
            ))
            .placeholder(DrawableRes.default_image_icon)
            .error(DrawableRes.default_image_icon)
            .into(imageView)
        helper.addOnLongClickListener(ViewIds.collection_iv)
            .addOnLongClickListener(ViewIds.image_layout)
        imageView.setOnClickListener(ImageLayoutClickListener(helper))
        imageView.setOnLongClickListener(ImageLayoutLongClickListener(helper))
        helper.getView<View>(ViewIds.image_layout).setOnClickListener(CollectionItemActionListener(this,item))
    }

    fun bindFileItem(helper: BaseViewHolder, item: CollectionBean){
        //设置时间和发送人
        bindSender(helper,item)
        // Same precondition as for images: the content must be MessageFileContent, or the cast
        // throws.
        val messageFileContent = item.getContent() as MessageFileContent
        // An empty or null file name becomes "", so the highlight and extension calls below
        // receive a non-null name.
        val name = if (TextUtils.isEmpty(messageFileContent.getFileName())) "" else messageFileContent.getFileName()

        // The result of highlightKeyword is parsed as HTML before display, and the size line comes
        // from item.size, not from the message content.
        helper.setText(ViewIds.file_name, Html.fromHtml(highlightKeyword(name,keyword)))
            .setText(ViewIds.file_info_tv, FileUtils.formatSize(item.size))
        // The MIME type is used when present; otherwise the extension comes from the name. For
        // example, an empty mimeType with the name report.pdf falls back to
        // extensionFromName("report.pdf").
        val ext = if (!TextUtils.isEmpty(item.mimeType)) FileUtils.extensionFromMime(item.mimeType) else FileUtils.extensionFromName(name)
        helper.setImageResource(ViewIds.file_icon, FileUtils.iconFor(ext))
        helper.getView<View>(ViewIds.file_layout).setOnClickListener(CollectionFilePreviewListener(item))
        helper.addOnLongClickListener(ViewIds.file_layout)
    }

    fun bindVoiceItem(helper: BaseViewHolder,item:CollectionBean){
        //设置时间和发送人
        bindSender(helper,item)
        // The length label is the fixed voice_msg string resource; no duration is read from the
        // item.
        helper.setText(ViewIds.voice_length_tv, StringRes.voice_msg)
        helper.getView<View>(ViewIds.voice_layout).setOnClickListener(CollectionVoicePreviewListener(item))
        helper.addOnLongClickListener(ViewIds.voice_layout)
    }

    fun bindSender(helper: BaseViewHolder, item: CollectionBean){

        // Only a null displayName triggers the user lookup; an empty name still takes the
        // synchronous branch.
        if (item.displayName != null) {
            // Html.fromHtml collapses plain spaces, so three &nbsp; entities keep a visible gap
            // between the name and the time.
            val keyWordInfo = highlightKeyword(item.displayName, keyword) + "&nbsp;&nbsp;&nbsp;" + Duration.formatTimestamp(
                item.timestamp
            )
            helper.setText(ViewIds.collection_sender_tv, Html.fromHtml(keyWordInfo))
        } else {
            // With no display name, the sender is loaded by CollectionUserLoader, subscribed on
            // Schedulers.newThread(). The result is delivered on the Android main thread so
            // CollectionSenderObserver can set views on this holder.
            Observable.create(
                CollectionUserLoader(this,item)
            ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CollectionSenderObserver(
                        this,
                        item,
                        helper
                    )
                )
        }
    }
}
