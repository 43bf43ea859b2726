/*
 * Forwards a long click to the holder's text_layout view and returns whether that view consumed
 * it.
 */
package app.chat.render

import android.view.View
import app.chat.R
import com.chad.library.adapter.base.BaseViewHolder

class TextLayoutLongClickListener(private val holder: BaseViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return holder.getView<View>(R.id.text_layout).performLongClick()
    }
}
