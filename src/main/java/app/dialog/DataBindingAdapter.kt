/*
 * RecyclerView adapter that inflates one data-binding layout per row and binds each item to the
 * layout's item variable. Given an ObservableList and listenChanges, ListChangedCallback turns
 * list edits into the matching notify calls, and setNewData moves that registration to a new list.
 * Click, long-click and child-click handlers are kept on the adapter and attached on every bind;
 * they look up the item by position when the event fires.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.BindingIds

open class DataBindingAdapter<V : ViewDataBinding, T>(
    private var layoutId: Int,
    data: List<T>,
    private val listenChanges: Boolean = true
) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Handlers are attached in onBindViewHolder, so changing one affects only rows bound
     * afterwards.
     */
    private var onItemClick: ((T, Int) -> Unit)? = null
    private var childClickListener: OnChildClickListener<T>? = null
    private var onItemLongClick: ((T, Int) -> Unit)? = null

    var data: List<T> = data

    private val listChangedCallback = ListChangedCallback()

    /**
     * Only ObservableList data with listenChanges on is observed; a plain List needs setNewData to
     * refresh.
     */
    init {
        data.takeIf { listenChanges }?.let {
            (data as? ObservableList<T>)?.let {
                it.addOnListChangedCallback(listChangedCallback)
            }
        }
    }

    fun setOnItemClickListener(listener: ((T, Int) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnChildClickListener(listener: OnChildClickListener<T>?) {
        childClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ((T, Int) -> Unit)?) {
        onItemLongClick = listener
    }

    /**
     * Subclasses may override this to set more variables; the default skips rows whose view has no
     * binding.
     */
    open fun bind(binding: V?, position: Int) {
        binding?.setVariable(BindingIds.item, data[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context), layoutId,
            viewGroup,
            false
        )
        return ItemViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<V>(holder.itemView)
        bind(binding, position)

        // Applying bindings now keeps a recycled row from drawing the old item's values.
        binding?.executePendingBindings()
        // Click and long-click listeners are set or cleared on every bind, so a recycled row never
        // keeps a handler from its earlier use.
        onItemClick?.let {
            holder.itemView.setOnClickListener(ItemClickListener(it, this, holder))
        } ?: run {
            holder.itemView.setOnClickListener(null)
        }
        onItemLongClick?.let {
            holder.itemView.setOnLongClickListener(ItemLongClickListener(it, this, holder))
        } ?: run {
            holder.itemView.setOnLongClickListener(null)
        }
        // Rows whose layout lacks the view named by getViewId get no child listener.
        childClickListener?.let {
            holder.itemView.findViewById<View>(it.getViewId())?.setOnClickListener(
                ChildClickListener(
                    it, this, holder
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Unregisters from the old list before the swap so that its later edits stop notifying this
     * adapter, then registers on the new list and redraws every row.
     */
    fun setNewData(data: List<T>) {
        data.takeIf { listenChanges }?.let {
            (this.data as? ObservableList<T>)?.let {
                it.removeOnListChangedCallback(listChangedCallback)
            }
        }
        this.data = data
        this.data.takeIf { listenChanges }?.let {
            (this.data as? ObservableList<T>)?.let {
                it.addOnListChangedCallback(listChangedCallback)
            }
        }
        notifyDataSetChanged()
    }

    inner class ListChangedCallback :
        ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) {
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(
            sender: ObservableList<T>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            sender: ObservableList<T>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // RecyclerView only offers a single-item move notification, so moves of several items
            // fall back to a full refresh.
            if (itemCount == 1) notifyItemMoved(fromPosition, toPosition) else notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            sender: ObservableList<T>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(
            sender: ObservableList<T>,
            positionStart: Int,
            itemCount: Int
        ) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }

    }
}
