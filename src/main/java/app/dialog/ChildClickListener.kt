/*
 * Click listener for one child view of a RecyclerView row; it passes that row's item and position
 * to an OnChildClickListener.
 */
package app.dialog

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ChildClickListener<T>(
    private val listener: OnChildClickListener<T>,
    private val adapter: DataBindingAdapter<*, T>,
    private val holder: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The position is read at click time, and any exception from the lookup or the listener,
        // such as a stale position of -1, is swallowed.
        runCatching {
            listener.onChildClick(adapter.data[holder.adapterPosition], holder.adapterPosition)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
