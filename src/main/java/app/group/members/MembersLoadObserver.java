/*
 * Receives the loaded member list for the group members screen and fills its views. It calls
 * dismiss and updateOwnerHeader on the activity, tells the adapter whether the current user is the
 * owner, and then either clears the list and hides the index bar or hands the list to both. The
 * withDecoration flag decides whether a sticky header decoration is added on this delivery.
 */
package app.group.members;

import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.member.GroupMembersManageActivity;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class MembersLoadObserver extends SimpleObserver<List<User>> {
    public final GroupMembersManageActivity activity;
    public final boolean withDecoration;


    public MembersLoadObserver(GroupMembersManageActivity activity, boolean withDecoration) {
        this.activity = activity;
        this.withDecoration = withDecoration;
    }

    @Override
    public void onNext(List<User> list) {
        // A result that arrives once the screen has started finishing is dropped, so the views of
        // a closing activity are left alone.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismiss();
        activity.updateOwnerHeader();
        String currentUserId = UserCache.getUserId();
        String ownerId = activity.ownerId;
        boolean owner = TextUtils.equals(currentUserId, ownerId);
        if (withDecoration) {
            // RecyclerView keeps every decoration it is given, so each delivery with the flag set
            // adds one more.
            activity.recyclerView.addItemDecoration(new StickyHeaderDecoration(activity.membersAdapter));
        }
        activity.membersAdapter.setOwner(owner);
        // An empty list gives the index bar no letters, so it is hidden and the adapter gets null;
        // otherwise the index bar receives the list before the adapter does.
        if (list.size() == 0) {
            activity.membersAdapter.setNewData(null);
            activity.membersAdapter.notifyDataSetChanged();
            activity.mIndexView.setVisibility(View.GONE);
        } else {
            activity.mIndexView.setCHARSAsync(list);
            activity.mIndexView.setVisibility(View.VISIBLE);
            activity.membersAdapter.setNewData(list);
            activity.membersAdapter.notifyDataSetChanged();
        }
    }


}
