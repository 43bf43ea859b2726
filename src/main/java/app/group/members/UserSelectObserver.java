/*
 * Takes a user picked on the group members screen and asks the screen's presenter to remove that
 * user from the screen's group.
 */
package app.group.members;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.member.GroupMembersManageActivity;

import android.text.TextUtils;

public class UserSelectObserver extends SimpleObserver<User> {

    public final GroupMembersManageActivity activity;

    public UserSelectObserver(GroupMembersManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        // A pick that arrives after the screen has begun finishing is ignored, and so is a user
        // without an id, so neither starts a request.
        if (activity.isFinishing()) {
            return;
        }
        String userId = user.getId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        activity.presenter.removeMember(user, activity.groupId);
    }
}
