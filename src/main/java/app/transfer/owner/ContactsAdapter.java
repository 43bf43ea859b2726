/*
 * Lists users on the transfer screen with one row type and supplies the sticky-header hooks, using
 * each user's first letter as both the header id and the header text. users stays null until
 * setUsers, which replaces the whole list and redraws every row. findPositionForIndex turns a
 * letter into the first matching row, so an index bar can jump there.
 */
package app.transfer.owner;

import app.chat.room.member.StickyHeaderAdapter;
import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.transfer.ContactListHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<IndexHeaderHolder> {
    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    public List<User> users;
    public Context context;
    public View.OnClickListener clickListener;

    public ContactsAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContactListHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.contacts_list_item, viewGroup, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fourth bind argument is true only for the last row, e.g. position 9 of 10 rows.
        User user = users.get(position);
        ((ContactListHolder) holder).bind(context, user, false, position == getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        // Rows that share a first letter share a header id; all null entries share -1.
        if (users.get(childAdapterPosition) != null) {
            User user = users.get(childAdapterPosition);
            return user.getFirstLetter();
        } else {
            return -1;
        }
    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new IndexHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_header_item, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int childAdapterPosition) {
        // A null entry gets a blank header text.
        if (users.get(childAdapterPosition) != null) {
            User user = users.get(childAdapterPosition);
            holder.titleView.setText(String.valueOf(user.getFirstLetter()));
        } else {
            holder.titleView.setText("");
        }
    }

    public int findPositionForIndex(char index) {
        if (users.size() == 0) {
            return -1;
        }
        // Linear scan that returns the first row with that first letter, which is where that
        // letter's group starts when the list is sorted by letter; it returns -1 when nothing
        // matches.
        for (int i = 0; i < users.size(); i++) {
            if (index == users.get(i).getFirstLetter()) {
                return i;
            }
        }
        return -1;
    }
}
