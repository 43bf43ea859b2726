/*
 * Plain holder; the adapter reaches each row's binding through itemView.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
