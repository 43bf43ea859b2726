/*
 * A plain RecyclerView holder that only wraps the given item view and adds no fields or binding.
 */
package ai.ralnerel.eachchat.android.kt.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
