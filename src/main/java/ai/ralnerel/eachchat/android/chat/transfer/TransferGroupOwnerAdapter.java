/*
 * Feeds a RecyclerView with a list of users under alphabetical sticky headers. setUsers installs
 * the list and refreshes the view. Each row becomes a ContactListHolder wired to the shared click
 * listener. Header ids, header text and getPosByIndex all read the same per-user first character.
 * Before setUsers runs, the list is null and the adapter reports zero rows.
 */
package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.StickyHeaderAdapter;
import ai.ralnerel.eachchat.android.chat.room.member.ContactsHeaderHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TransferGroupOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<ContactsHeaderHolder> {
    /**
     * Users shown, in display order; held as given by setUsers and null before the first call.
     */
    private List<User> departments;
    private Context mContext;
    private View.OnClickListener mListener;

    public TransferGroupOwnerAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_item, parent, false);
        return new ContactListHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The last argument to bind is true only for the final row: with 5 rows, only position 4.
        User user = departments.get(position);
        ((ContactListHolder)holder).bind(mContext, user, false, position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return departments != null ? departments.size() : 0;
    }

    public void setUsers(List<User> users) {
        departments = users;
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int i) {
        // Rows whose users share a first character get the same id, so 'A' gives 65 for each of
        // them; a null entry gets -1.
        if (departments.get(i) != null) {
            return departments.get(i).getFirstChar();
        }
        return -1;
    }

    @Override
    public ContactsHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_header_item, parent, false);
        return new ContactsHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ContactsHeaderHolder viewHolder, int i) {
        if(departments.get(i) != null) {
            User user = departments.get(i);
            viewHolder.mHeaderTV.setText(String.valueOf(user.getFirstChar()));
        } else {
            viewHolder.mHeaderTV.setText("");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder never looks at viewType.
        return 1;
    }

    /*
     * 获取首字母的索引位置
     */
    public int getPosByIndex(char index) {
        // -1 covers a missing or empty list as well as no match. Otherwise the first row with that
        // initial wins, so for initials A, A, B and 'B' the result is 2.
        if (departments == null || departments.size() == 0) {
            return -1;
        }
        for(int i = 0; i < departments.size(); i++) {
            if (departments.get(i) != null && index == departments.get(i).getFirstChar()) {
                return i;
            }
        }
        return -1;
    }
}
