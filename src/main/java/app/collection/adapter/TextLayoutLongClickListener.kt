/*
 * Forwards a long click to the holder's collection text layout and returns whether that view
 * consumed it.
 */
package app.collection.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

import app.collection.ViewIds

class TextLayoutLongClickListener(private val holder: BaseViewHolder): View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        return holder.getView<View>(ViewIds.collection_text_layout).performLongClick()
    }
}
