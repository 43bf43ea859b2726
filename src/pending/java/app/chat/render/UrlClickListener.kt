package app.chat.render

import android.content.Context
import app.chat.room.MessageWrapper
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent
import org.gallarel.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import java.util.Locale

class UrlClickListener(
        val ignoreClick: Boolean,
        val eventWrap: MessageWrapper,
        val context: Context
) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(url: String?) {
        try {
            // Disabled links still take the tap but open nothing.
            if (ignoreClick)
                return;
            var jumpUrl = url
            url?.let {
                if (!it.toUpperCase(Locale.ROOT).startsWith("HTTP://")
                        && !it.toUpperCase(Locale.ROOT).startsWith("HTTPS://")
                ) {
                    jumpUrl = "http://$it"
                }
            }
            val event = eventWrap.timelineEvent.d()
            var title: String? = null
            // The message body serves as the link title
            val moshi = MoshiProvider.b.a()
            val adapter = moshi.a(MessageTextContent::class.java)
            // If the body fails to parse, the title stays null and the link still opens.
            val messageContent = try {
                adapter.fromJsonValue(event.b())
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            title = messageContent?.body
            AppUtil.openLink(context, jumpUrl, null, title, event.e(), event.m())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
