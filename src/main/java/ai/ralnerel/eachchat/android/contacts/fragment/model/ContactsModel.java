/*
 * Builds the lists the contacts screen shows from local store helpers. getDepartments returns a
 * single root entry labelled with the organization string. The group, channel and team lookups
 * turn member ids into User objects through UserStoreHelper, drop ids with no stored user, and
 * sort the result in User's natural order. These lookups return null for an empty or zero id, or
 * when the channel or member list is missing.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.model;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import app.contacts.store.UserStoreHelper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsModel {

    public List<IDisplayBean> getRecentContacts() {
        return null;
    }

    public List<User> getRecentContactsSort(boolean isGroup) {
        return null;
    }

    /**
     * Returns exactly one entry. Only its display name is set here, and it is wrapped in a
     * DepartmentBean so it can be shown as an IDisplayBean.
     */
    public List<IDisplayBean> getDepartments(Context context) {
        Department department = new Department();
        department.setDisplayName(context.getString(R.string.organization));
        DepartmentBean departmentBean = new DepartmentBean(department);
        List<IDisplayBean> departmentList = new ArrayList<>();
        departmentList.add(departmentBean);
        return departmentList;
    }

    public List<User> getUsersInGroup(String groupId, boolean isWithBot) {
        if (TextUtils.isEmpty(groupId))return null;
        return null;
    }

    /**
     * Null ids give null. An empty or null store result also gives null, not an empty list, so
     * callers must check for null. A non-empty result is sorted in place and returned.
     */
    public List<User> getUsersInGroup(List<String> ids, boolean isWithBot) {
        if (ids == null)return null;
        List<User> users = UserStoreHelper.getUsersByIds(ids, true, true);
        if (users != null && users.size() != 0) {
            Collections.sort(users);
            return users;
        } else {
            return null;
        }
    }

    /**
     * Null comes back for an empty id, an unknown channel or a channel without user ids. Otherwise
     * a list is always returned, possibly empty. It is in User sort order, not channel order.
     */
    public List<User> getNormalUsersInChannel(String groupId) {
        if (TextUtils.isEmpty(groupId))return null;
        ChannelBean channelBean = ChannelStoreHelper.getChannel(groupId);
        if (channelBean == null || channelBean.getUserIds() == null)return null;
        List<User> users = new ArrayList<>();
        for (String id : channelBean.getUserIds()) {
            User user = UserStoreHelper.getSimpleUserById(id);
            if (user != null) {
                users.add(user);
            }
        }
        Collections.sort(users);
        return users;
    }

    /**
     * Team id 0 counts as no team and gives null, as do missing members. An empty member list
     * gives an empty list. Members with no stored user are skipped before sorting.
     */
    public List<User> getUsersInTeam(int teamId, boolean isWithBot) {
        if (teamId == 0) return null;
        List<TeamMemberBean> members = TeamMemberStoreHelper.getMembers(teamId);
        if (members == null) {
            return null;
        }
        List<User> users = new ArrayList<>();
        for (TeamMemberBean teamMember : members) {
            User user = UserStoreHelper.getSimpleUserById(teamMember.getMemberId());
            if (user == null) continue;
            users.add(user);
        }
        Collections.sort(users);
        return users;
    }
}
