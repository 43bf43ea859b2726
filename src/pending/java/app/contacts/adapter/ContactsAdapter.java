/*
 * Feeds a RecyclerView with a mixed list of departments and users, optionally preceded by one
 * invite row at adapter position 0. Passing a ViewModelStoreOwner turns the header on and fetches
 * an invite view model whose count changes rebind row 0. Each position-based method subtracts one
 * when the header exists, mapping adapter positions onto the departments list. The
 * RecyclerDataSource methods group users under letter headers keyed by their index letter, using
 * -1 for rows with no letter.
 */
package app.contacts.adapter;

import app.router.Router;
import app.resources.AppGlobals;
import app.backup.prefs.RecyclerDataSource;
import app.contact.binding.AbstractAvatarTitleBinding;
import a.a.a.a.d.roominvite.InviteViewModel;
import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.contacts.fragment.view.adapter.OrgHolder;
import ai.ralnerel.eachchat.android.contacts.fragment.view.holder.ContactHolder;
import ai.ralnerel.eachchat.android.kt.room.AppDatabase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerDataSource<IndexHeaderHolder> {
    /**
     * Mixed Department and User beans; each bean's getItemType decides which holder shows it.
     */
    public List<IDisplayBean> departments;
    public boolean showAllUsers;
    public Context context;
    public InviteViewModel viewModel;
    public boolean hasHeader; //有邀请成员链接的
    public View.OnClickListener headerClickListener;
    public int membersTagPosition;
    public ContactsAdapter(Context context, ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner) {
        this.context = context;
        // A null owner leaves hasHeader false and viewModel null, so no invite row exists and
        // every position maps straight onto departments.
        if(owner != null) {
            hasHeader = true;
            ViewModelProvider viewModelProvider = new ViewModelProvider(
                    owner, new InviteViewModel.InviteViewModelFactory(
                    AppGlobals.getConfig().getService(),
                    AppDatabase.getDatabase(context).getUpdateTimeDao()));
            viewModel = viewModelProvider.get(InviteViewModel.class);
            viewModel.getInviteCount().observe(lifecycleOwner, count -> {
                // Only row 0, the invite header, is rebound when the invite count changes.
                notifyItemChanged(0);
            });
        }
    }

    public void setOnHeaderClickListener(View.OnClickListener listener) {
        this.headerClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10000000 is the view type of the invite header
        if(hasHeader && viewType == 10000000){
            AbstractAvatarTitleBinding inviteBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.header_invite, parent, false);
            return new InviteHeaderHolder(this,inviteBinding.getRoot());
        } else if (viewType == 0) {
            return new OrgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.org_list_item, parent, false));
        }else {
            return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (this.getItemViewType(pos) == 10000000) {
            AbstractAvatarTitleBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding == null) {
                return;
            }
            // The invite view model is handed to the header binding and bound at once, so the
            // current count shows without waiting for the next frame.
            binding.setVariable(4, viewModel);
            binding.executePendingBindings();
            holder.itemView.setOnClickListener(v-> Router.instance.navigateTo("/contact/groups/invite"));
        } else {
            int position;
            // Example: with a header, adapter position 3 reads departments index 2.
            if(hasHeader) position = pos-1;
            else position = pos;

            // A Department gets the members tag only when another item follows it and it is either
            // the first item or the next item is also a Department. For [Dept A, Dept B, User], A
            // is tagged and B is not.
            boolean showMembersTag =false;
            IDisplayBean bean = departments.get(position);
            if(bean instanceof Department) {
                if(departments.size() > position+1) {
                    if(position == 0){
                        showMembersTag = true;
                    } else {
                        IDisplayBean nextBean = departments.get(position+1);
                        if(nextBean instanceof Department) {
                            showMembersTag = true;
                        }
                    }
                }
            }
            if (holder instanceof OrgHolder) {
                ((OrgHolder) holder).bind(context, bean, showMembersTag, headerClickListener);
            } else if(holder instanceof ContactHolder){
                ContactHolder contactHolder = (ContactHolder) holder;
                // The last flag is true only for the final bean in departments.
                contactHolder.bind(context, bean, false, position == departments.size()-1);// TODO 记得检查
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(hasHeader && position == 0) {
            return 10000000;
        }else {
            int pos;
            // Same header shift as onBindViewHolder; the bean's own item type picks the layout in
            // onCreateViewHolder.
            if (hasHeader) pos = position - 1;
            else pos = position;
            return departments.get(pos).getItemType();
        }
    }

    @Override
    public int getItemCount() {
        // Null departments count as empty, but the invite row is still counted.
        int count = departments != null ? departments.size() : 0;
        if(hasHeader) count++;
        return count;
    }

    public void setDepartments(List<IDisplayBean> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    public void setShowAllUsers(boolean showAllUsers) {
        this.showAllUsers = showAllUsers;
    }

    /**
     * Returns the adapter position of the first User whose index letter matches, shifted by one
     * when the header exists. Non-user rows are skipped, and -1 means no data or no match.
     */
    public int findPositionByLetter(char c) {
        if (departments == null) {
            return -1;
        }
        for (int i = 0; i < departments.size(); i++) {
            User u = null;
            if (departments.get(i) instanceof User) {
                u = (User) departments.get(i);
            }
            if (u != null && c == u.getIndexLetter()) {
                return hasHeader ? i+1 : i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        if(departments == null) return -1;
        int pos;
        if(hasHeader) pos = childAdapterPosition - 1;
        else pos = childAdapterPosition;

        // The invite row maps to -1 here and gets no letter header.
        if(pos < 0) return -1;
        if(!(departments.get(pos) instanceof User)) {
            return -1;
        }
        User user = (User) departments.get(pos);
        // The char widens to a long, so users sharing a letter share one header id; for example
        // 'A' gives 65.
        return user.getIndexLetter();
    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new IndexHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_header_item, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int childAdapterPosition) {
        int pos ;
        if(hasHeader) pos = childAdapterPosition -1;
        else pos = childAdapterPosition;

        // The invite row has no letter header, so nothing is bound.
        if(pos < 0) return;
        if(!(departments.get(pos) instanceof User)){
            // Rows that are not users get an empty title.
            holder.titleView.setText("");
        }else {
            User user = (User) departments.get(pos);
            holder.titleView.setText(String.valueOf(user.getIndexLetter()));
        }

    }

    public void setMembersTagPosition(int showMembersTagPos) {
        this.membersTagPosition = showMembersTagPos;
    }
}
