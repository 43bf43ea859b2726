/*
 * Contract that lets a sticky-header list ask an adapter which header group a position belongs to,
 * and create and bind that header's view holder.
 */
package app.chat.room.member;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);
    T onCreateHeaderViewHolder(ViewGroup parent);
    void onBindHeaderViewHolder(T holder, int position);
}
