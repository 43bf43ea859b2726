/*
 * Lets an adapter give each position a header id and create and bind the header views.
 */
package ai.ralnerel.eachchat.android.chat.room.member;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明：绑定分组头接口
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * Sentinel for getHeaderId meaning the position has no header.
     */
    long NO_HEADER = -1L;
    long getHeaderId(int position);
    T onCreateHeaderViewHolder(ViewGroup parent);
    void onBindHeaderViewHolder(T viewholder, int position);
}
