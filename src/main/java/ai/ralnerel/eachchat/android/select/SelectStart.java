/*
 * Builds a SelectParam for each selection scenario and launches SelectHomeActivity with it as a
 * Parcelable extra under KEY_SELECT_PARAM. Each public starter picks a mode constant and fills the
 * fields that mode uses. It then delegates to one of two private start overloads, one for an
 * Activity and one for a Fragment. A request code of -1 launches without expecting a result. Any
 * other code goes through startActivityForResult, so the caller gets the selection back.
 */
package ai.ralnerel.eachchat.android.select;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectStart {

    /**
     * Extra key for the SelectParam inside the launch Intent's Bundle.
     */
    public static final String KEY_SELECT_PARAM = "key_select_param";
    public static final String KEY_USERS_PARAM = "key_users_param";

    /**
     * Mode values stored in SelectParam to tell the selection screen which scenario it serves;
     * they are distinct ints from 0 to 10.
     */
    public static final int SELECT_CREATE_GROUP = 0;
    public static final int SELECT_ADD_MEMBER = 1;
    public static final int SELECT_DEL_MEMBER = 2;
    public static final int SELECT_SEARCH_DEL_MEMBER = 3;
    public static final int SELECT_ENCRYPTED_CHAT = 4;
    public static final int SELECT_RETURN_DATA = 5;
    public static final int SELECT_RETURN_GROUP_PERSON_DATA = 6;
    public static final int SELECT_ADD_TEAM_MEMBER = 7;
    public static final int SELECT_ADD_CONVERSATION_MEMBER = 8;
    public static final int SELECT_ADD_CHANNEL_MEMBER = 9;
    public static final int SELECT_ADD_CHANNEL_MANAGER = 10;

    /**
     * Opens encrypted-chat mode with the current user's id preset as the only user id, and expects
     * a result under request code 10007.
     */
    public static void startEncryptedChat(Activity activity) {
        SelectParam param = new SelectParam(SELECT_ENCRYPTED_CHAT, true);
        param.setUserIds(Collections.singletonList(UserCache.getUserId()));
        start(activity, param, 10007);
    }

    /**
     * Fragment variant of the encrypted-chat starter; the result is delivered to the fragment's
     * onActivityResult instead of the activity's.
     */
    public static void startEncryptedChat(Fragment fragment) {
        SelectParam param = new SelectParam(SELECT_ENCRYPTED_CHAT, true);
        param.setUserIds(Collections.singletonList(UserCache.getUserId()));
        start(fragment, param, 10007);
    }

    /**
     * Picks conversation mode when conversationId is positive and team mode otherwise. For
     * example, conversationId 0 gives SELECT_ADD_TEAM_MEMBER and 5 gives
     * SELECT_ADD_CONVERSATION_MEMBER. Both ids are stored either way.
     */
    public static void startAddTeamMember(Activity activity, int teamId, int conversationId, List<String> ids, int requestCode) {
        SelectParam param = new SelectParam(conversationId > 0 ? SELECT_ADD_CONVERSATION_MEMBER : SELECT_ADD_TEAM_MEMBER, false);
        param.setUserIds(ids);
        param.setTeamId(teamId);
        param.setConversationId(conversationId);
        start(activity, param, requestCode);
    }

    /**
     * isPrivate is stored as the param's only-in-channel flag, along with the channel id and the
     * preset ids.
     */
    public static void startAddChannelMember(Activity activity, String channelId, boolean isPrivate, List<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_ADD_CHANNEL_MEMBER, false);
        param.setUserIds(ids);
        param.setChannelId(channelId);
        param.setOnlyInChannel(isPrivate);
        start(activity, param, requestCode);
    }

    /**
     * Fills the same fields as startAddChannelMember and differs only in using
     * SELECT_ADD_CHANNEL_MANAGER.
     */
    public static void startAddChannelManager(Activity activity, String channelId, boolean isPrivate, List<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_ADD_CHANNEL_MANAGER, false);
        param.setUserIds(ids);
        param.setChannelId(channelId);
        param.setOnlyInChannel(isPrivate);
        start(activity, param, requestCode);
    }

    /**
     * Passes -1, so the screen starts without a result being expected.
     */
    public static void startCreateGroup(Activity activity, ArrayList<String> ids) {
        SelectParam param = new SelectParam(SELECT_CREATE_GROUP);
        param.setUserIds(ids);
        start(activity, param, -1);
    }

    public static void startCreateGroup(Activity activity, ArrayList<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_CREATE_GROUP);
        param.setUserIds(ids);
        start(activity, param, requestCode);
    }

    /**
     * Adds the forward flag to a create-group request; the Fragment overload at the end of the
     * class does the same.
     */
    public static void startCreateGroup(Activity activity, ArrayList<String> ids, boolean isForward, int requestCode) {
        SelectParam param = new SelectParam(SELECT_CREATE_GROUP);
        param.setForward(isForward);
        param.setUserIds(ids);
        start(activity, param, requestCode);
    }

    /**
     * Stores the group id with the preset user ids; -1 means no result is returned.
     */
    public static void startGroupAddMember(Activity activity, String groupId, final ArrayList<String> ids) {
        SelectParam param = new SelectParam(SELECT_ADD_MEMBER);
        param.setGroupId(groupId);
        param.setUserIds(ids);
        start(activity, param, -1);
    }

    public static void startGroupAddMember(Activity activity, String groupId, final ArrayList<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_ADD_MEMBER);
        param.setGroupId(groupId);
        param.setUserIds(ids);
        start(activity, param, requestCode);
    }

    /**
     * Deletion from a group; startSearchDelMember differs only in using SELECT_SEARCH_DEL_MEMBER.
     */
    public static void startGroupDelMember(Activity activity, String groupId, final ArrayList<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_DEL_MEMBER);
        param.setGroupId(groupId);
        param.setUserIds(ids);
        start(activity, param, requestCode);
    }

    public static void startSearchDelMember(Activity activity, String groupId, final ArrayList<String> ids, int requestCode) {
        SelectParam param = new SelectParam(SELECT_SEARCH_DEL_MEMBER);
        param.setGroupId(groupId);
        param.setUserIds(ids);
        start(activity, param, requestCode);
    }

    /**
     * A null or empty groupId selects SELECT_RETURN_DATA, and any other value selects
     * SELECT_RETURN_GROUP_PERSON_DATA. For example, "" gives mode 5 and "g1" gives mode 6. The
     * given users are stored as already chosen, choosing oneself is allowed, and the groupId is
     * stored even when empty.
     */
    public static void startGetPersonData(Activity activity, String title, String groupId, List<User> users, int requestCode) {
        SelectParam param;
        if(TextUtils.isEmpty(groupId)) {
            param = new SelectParam(SELECT_RETURN_DATA);
        } else {
            param = new SelectParam(SELECT_RETURN_GROUP_PERSON_DATA);
        }
        param.setTitle(title);
        param.setChosenUsers(users);
        param.setCanChooseMe(true);
        param.setGroupId(groupId);
        start(activity, param, requestCode);
    }

    /**
     * Wraps the param in a Bundle on an explicit Intent for SelectHomeActivity; -1 is the sentinel
     * for a plain startActivity.
     */
    private static void start(Activity activity, SelectParam param, int requestCode) {
        Intent intent = new Intent(activity, SelectHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SELECT_PARAM, param);
        intent.putExtras(bundle);
        if(requestCode != -1) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private static void start(Fragment fragment, SelectParam param, int requestCode) {
        // The fragment's host activity serves as the Intent's context, so the fragment must be
        // attached when this runs.
        Intent intent = new Intent(fragment.getActivity(), SelectHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SELECT_PARAM, param);
        intent.putExtras(bundle);
        if(requestCode != -1) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    public static void startCreateGroup(Fragment fragment, ArrayList<String> ids, boolean isForward, int requestCode) {
        SelectParam param = new SelectParam(SELECT_CREATE_GROUP);
        param.setForward(isForward);
        param.setUserIds(ids);
        start(fragment, param, requestCode);
    }
}
