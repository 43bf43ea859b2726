/*
 * Click listener that opens the full-screen text route, passing the fixed text under
 * key_text_content.
 */
package app.chat.render

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View

class FullScreenTextClickListener(val text: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/chat/fullscreen/text").withString("key_text_content", text).navigation()
    }
}
