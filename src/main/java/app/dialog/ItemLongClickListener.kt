/*
 * Long-click counterpart of ItemClickListener, with the same position lookup at event time but no
 * tracking.
 */
package app.dialog

import android.view.View

class ItemLongClickListener<T>(
    private val listener: (T, Int) -> Unit,
    private val adapter: DataBindingAdapter<*, T>,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        runCatching {
            listener(adapter.data[holder.adapterPosition], holder.adapterPosition)
        }
        // The long press counts as handled even when the lambda threw.
        return true
    }
}
