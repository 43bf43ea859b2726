package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeAdapter
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import java.util.Locale

class LinkClickHandler(private val adapter : MergeAdapter): ClickableLinkSpan.TextClickListener {
    override fun onTextClick(link: String?) {
        try {
            var url = link
            if (url != null && !url.uppercase(Locale.ROOT).contains("HTTP://") && !url.uppercase(Locale.ROOT)
                    .contains("HTTPS://")
            ) {
                url = "http://$url"
            }
            // A null link returns without opening anything.
            AppUtil.openUrl(adapter.context, url ?: return, null)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
