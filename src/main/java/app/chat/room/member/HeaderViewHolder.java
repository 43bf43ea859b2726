/*
 * View holder for a list header row; it looks up the header's text view once in the constructor,
 * so later binds reuse the stored field.
 */
package app.chat.room.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ViewIds;

public class HeaderViewHolder extends RecyclerView.ViewHolder{

    public TextView headerTextView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerTextView = itemView.findViewById(ViewIds.tv_header);
    }
}
