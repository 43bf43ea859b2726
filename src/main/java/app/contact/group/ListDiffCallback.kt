/*
 * DiffUtil callback that uses equals for both item identity and contents, so an item whose fields
 * change counts as removed and reinserted, never as changed.
 */
package app.contact.group

import androidx.recyclerview.widget.DiffUtil

open class ListDiffCallback<T>(val oldList: List<T>, val newList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Example: old [a, b] and new [a, c] give b removed and c inserted.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
