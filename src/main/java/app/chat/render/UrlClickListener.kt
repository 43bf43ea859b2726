/*
 * Handles taps on link spans in a message. Unless clicks are ignored, it adds an http scheme to
 * links that lack one, uses the message body as the page title, and passes both to the app's URL
 * opener. Any error is printed and swallowed.
 */
package app.chat.render

import android.content.Context
import app.chat.room.MessageWrapper
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import java.util.Locale

class UrlClickListener(
        val ignoreClick: Boolean,
        val eventWrap: MessageWrapper,
        val context: Context
) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(url: String?) {
        try {
            if (ignoreClick)
                return;
            var jumpUrl = url
            url?.let {
                if (!it.uppercase(Locale.ROOT).startsWith("HTTP://")
                        && !it.uppercase(Locale.ROOT).startsWith("HTTPS://")
                ) {
                    jumpUrl = "http://$it"
                }
            }
            val event = eventWrap.timelineEvent.root
            var title: String? = null
            // The message body serves as the link title
            val moshi = MoshiProvider.providesMoshi()
            val adapter = moshi.adapter(MessageTextContent::class.java)
            // If the content does not parse as text content, the title stays null and the link
            // still opens.
            val messageContent = try {
                adapter.fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            title = messageContent?.body
            AppUtil.openUrl(context, jumpUrl!!, title)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
