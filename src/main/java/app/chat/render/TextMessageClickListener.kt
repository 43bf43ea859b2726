/*
 * On click, opens the full-screen text route with the item's message body under key_text_content.
 */
package app.chat.render

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View

class TextMessageClickListener(private val source: MessageItemContext) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/chat/fullscreen/text").withString("key_text_content", source.messageContent.body).navigation()
    }
}
