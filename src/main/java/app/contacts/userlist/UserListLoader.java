/*
 * Builds sorted user lists from several sources: a list of ids, a channel's member ids, or a
 * team's member records, each resolved through the user store. The lists that are returned pass
 * through Collections.sort, so User's natural ordering decides their order. Invalid keys and
 * missing source records give null rather than an empty list, so callers must check for null.
 */
package app.contacts.userlist;

import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserListLoader {

    public List<User> getUsersByGroupId(String groupId, boolean needFireUser) {
        if (TextUtils.isEmpty(groupId)) return null;

        List<User> users = null;

        if (users == null || users.size() == 0) {
            return null;
        }
        Collections.sort(users);
        return users;
    }

    public List<User> getUsersByIds(List<String> userIds, boolean needFireUser) {
        if (userIds == null) return null;
        // A null or empty store result is reported as null, not as an empty list.
        List<User> users = UserStoreHelper.getUsersByIdsWithMe(userIds, true, true, needFireUser);

        if (users == null || users.size() == 0) {
            return null;
        }
        Collections.sort(users);
        return users;
    }

    public List<User> getUsersByChannelId(String channelId) {
        if (TextUtils.isEmpty(channelId)) return null;

        ChannelBean channel = ChannelStoreHelper.getChannel(channelId);
        // A missing channel, or one without an id list, gives null. Ids with no stored user are
        // skipped, so the result can be shorter than the channel's ids or even empty.
        if (channel == null || channel.getUserIds() == null) {
            return  null;
        }
        List<User> users = new ArrayList<>();
        for (String userId : channel.getUserIds()) {
            User user = UserStoreHelper.getSimpleUserById(userId);
            if (user != null) {
                users.add(user);
            }
        }
        Collections.sort(users);
        return users;
    }

    public List<User> getUsersByTeamId(int teamId, boolean needFireUser) {
        // Team id zero is treated as no team.
        if (teamId == 0) return null;

        List<TeamMemberBean> teamMembers = TeamMemberStoreHelper.getMembers(teamId);
        // Only a null member list gives null. Members with no stored user are dropped, so an
        // existing team can produce an empty list.
        if (teamMembers == null) {
            return  null;
        }
        List<User> users = new ArrayList<>();
        for (TeamMemberBean member : teamMembers) {
            User user = UserStoreHelper.getSimpleUserById(member.getMemberId());
            if (user != null) {
                users.add(user);
            }
        }
        Collections.sort(users);
        return users;
    }
}
