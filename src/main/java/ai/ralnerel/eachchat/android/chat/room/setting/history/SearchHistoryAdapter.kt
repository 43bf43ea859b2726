/*
 * Binds each search hit into a row showing an avatar, the sender name, the message time and a
 * summary line. In that summary, the current highlightKeyword is marked inside the text body or
 * file name. Taps on a row's root view are reported through the item-child click listener.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.history

import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.player.Duration
import app.chat.history.search.EventAndSenderWrap
import ai.ralnerel.eachchat.android.chat.R
import app.base.highlightKeyword
import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class SearchHistoryAdapter(
    layoutResId: Int = R.layout.item_search_history,
    data: MutableList<EventAndSenderWrap> = mutableListOf()
) :
    BaseQuickAdapter<EventAndSenderWrap, BaseViewHolder>(layoutResId, data) {

    /**
     * This is read when each row binds, so a change only affects rows bound afterwards.
     */
    var highlightKeyword:String? = null

    override fun convert(helper: BaseViewHolder, wrap: EventAndSenderWrap) {
        val avatarIv = helper.getView(R.id.avatar) as ImageView

        // The avatar source is chosen in this order: the Matrix avatarUrl (resolved from mxc),
        // then the contact's base64 image, then the contact URL, then the default icon.
        if (!wrap.avatarUrl.isNullOrEmpty()) {
            GlideUtils.loadPersonAvatar(
                avatarIv, MxcUrlResolver.resolveMxc(wrap.avatarUrl)
            )
        } else if (!wrap.contactBase64Avatar.isNullOrEmpty()) {
            GlideUtils.loadBase64Avatar(mContext, avatarIv, wrap.contactBase64Avatar)
        } else if (!wrap.contactUrlAvatar.isNullOrEmpty()) {
            GlideUtils.loadPersonAvatar(avatarIv, wrap.contactUrlAvatar)
        } else {
            GlideUtils.loadDefaultPersonIcon(avatarIv)
        }

        helper.setText(
            R.id.main_tv,
            wrap.displayName
        )
            .addOnClickListener(R.id.root)

        // A missing timestamp clears the time text, so a recycled row does not show an earlier
        // row's time.
        if (wrap.event.originServerTs != null) {
            helper.setText(
                R.id.message_time_tv,
                Duration.formatTimestamp(wrap.event.originServerTs!!)
            )
        } else {
            helper.setText(
                R.id.message_time_tv, ""
            )
        }


        // An exception while building the summary is printed, and the avatar, name and time set
        // above still stay on the row.
        try {
            bindMinorText(helper, wrap)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun bindMinorText(helper: BaseViewHolder, wrap: EventAndSenderWrap) {
        // This text remains whenever neither branch below produces a summary.
        var minorText = mContext.getString(R.string.unknown_message)

        if (wrap.itemType == EventAndSenderWrap.TYPE_TEXT) {
            // The summary of the room's message rows (EventRenderFactory) waits with them; the body stands in
            minorText = highlightKeyword(wrap.event.getClearContent()?.get("body") as? String, highlightKeyword)
        } else {
            // Content of every type other than text is parsed as MessageVideoContent, and only to
            // read its file name. If parsing fails, the error is logged and the unknown-message
            // text is kept.
            val content = wrap.event.getClearContent()
            val moshi = MoshiProvider.providesMoshi()
            val adapter = moshi.adapter(
                MessageVideoContent::class.java
            )
            var attachmentContent: MessageVideoContent? = null
            try {
                attachmentContent = adapter.fromJsonValue(content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
            }
            if (attachmentContent != null) {
                minorText = mContext.getString(R.string.file_message_content)+ ":"+highlightKeyword(attachmentContent.getFileName(),highlightKeyword)
            }

        }

        // The summary goes through Html.fromHtml, so any markup in minorText is rendered rather
        // than shown as text.
        helper.setText(R.id.minor_tv, Html.fromHtml(minorText))
    }
}
