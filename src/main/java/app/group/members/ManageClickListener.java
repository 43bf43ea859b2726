/*
 * Title-bar icon action on the group members screen that opens the group search through
 * SearchLauncher.launchGroup, passing the screen's group id and whether the current user owns the
 * group.
 */
package app.group.members;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.contacts.search.SearchLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.member.GroupMembersManageActivity;

import android.text.TextUtils;
import android.view.View;

public class ManageClickListener extends TitleBar.IconAction {

    public final GroupMembersManageActivity activity;

    public ManageClickListener(GroupMembersManageActivity activity, int iconRes) {
        super(iconRes);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        // Ownership is worked out again on every click from the activity's ownerId and the cached
        // user id; TextUtils.equals also counts two nulls as equal.
        SearchLauncher.launchGroup(activity, activity.groupId, false, TextUtils.equals(activity.ownerId, UserCache.getUserId()));
    }
}
