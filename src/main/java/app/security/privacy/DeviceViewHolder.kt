/*
 * RecyclerView holder for a row that is a single TextView.
 */
package app.security.privacy

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class DeviceViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
    val textView = view
}
