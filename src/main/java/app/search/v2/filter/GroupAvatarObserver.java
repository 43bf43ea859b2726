/*
 * Loads a group's avatar into an image view once the group arrives, but only if the view's
 * group_id tag still names that same group.
 */
package app.search.v2.filter;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.search.v2.filter.FilterGroupAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

public class GroupAvatarObserver extends SimpleObserver<Group> {
    public final ImageView avatarView;
    public final FilterGroupAdapter adapter;

    public GroupAvatarObserver(FilterGroupAdapter adapter, ImageView avatarView) {
        this.adapter = adapter;
        this.avatarView = avatarView;
    }

    @Override
    public void onNext(Group group) {
        String groupId = (String) avatarView.getTag(R.id.group_id);
        //校验一下图片展示是否错位
        if (groupId == null || !TextUtils.equals(groupId, group.getGroupId())) {
            return;
        }
        User.loadAvatar(avatarView.getContext(), group.getGroupAvatar(), avatarView);
    }

}
