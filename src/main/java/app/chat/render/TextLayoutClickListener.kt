/*
 * Forwards a click to the holder's text_layout view, so that view's own click handling runs.
 */
package app.chat.render

import android.view.View
import app.chat.R
import com.chad.library.adapter.base.BaseViewHolder

class TextLayoutClickListener(private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.getView<View>(R.id.text_layout).performClick()
    }
}
