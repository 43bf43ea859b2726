/*
 * Forwards a click to the holder's collection text layout so that view's own click handler runs,
 * then reports the click to analytics and ignores any tracking failure.
 */
package app.collection.adapter

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp
import com.chad.library.adapter.base.BaseViewHolder

import app.collection.ViewIds

class TextLayoutClickListener(private val holder: BaseViewHolder): View.OnClickListener {


    override fun onClick(v: View?) {
        holder.getView<View>(ViewIds.collection_text_layout).performClick()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
