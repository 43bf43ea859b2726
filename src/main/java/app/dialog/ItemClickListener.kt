/*
 * Row click listener that takes the item at the holder's current adapter position and passes item
 * and position to the adapter's click lambda.
 */
package app.dialog

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ItemClickListener<T>(
    private val listener: (T, Int) -> Unit,
    private val adapter: DataBindingAdapter<*, T>,
    private val holder: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Exceptions from the lookup or the lambda are swallowed, so the click is still reported
        // to tracking.
        runCatching {
            listener(adapter.data[holder.adapterPosition], holder.adapterPosition)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
