/*
 * Entry points that open SelectHomeActivity for picking users. Each launch method fills a
 * SelectParam with a mode number and starting users, group or title. It then hands the param to
 * startSelect or startSelectFromFragment, which put it into the intent extras under
 * "key_select_param". A requestCode of -1 starts the activity without waiting for a result; any
 * other value goes through startActivityForResult.
 */
package app.select;

import ai.ralnerel.eachchat.android.base.db.UserCache;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.SelectParam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectLauncher {
    /**
     * Preselects the signed-in user's id read from UserCache and always requests a result with
     * code 10007, the same as the fragment variant below.
     */
    public static void launchWithCurrentUser(Activity from) {
        SelectParam param = new SelectParam(4, true);
        param.setUserIds(Collections.singletonList(UserCache.getUserId()));
        startSelect(from, param, 10007);
    }

    public static void launchWithCurrentUserFromFragment(Fragment from) {
        SelectParam param = new SelectParam(4, true);
        param.setUserIds(Collections.singletonList(UserCache.getUserId()));
        startSelectFromFragment(from, param, 10007);
    }

    public static void launchWithUsers(Activity from, ArrayList<String> chosenUsers) {
        SelectParam param = new SelectParam(0);
        param.setUserIds(chosenUsers);
        startSelect(from, param, -1);
    }

    public static void launchForward(Activity from, ArrayList<String> chosenUsers, boolean isForward, int requestCode) {
        SelectParam param = new SelectParam(0);
        param.setForward(isForward);
        param.setUserIds(chosenUsers);
        startSelect(from, param, requestCode);
    }

    public static void launchForGroup(Activity from, String groupId, ArrayList<String> chosenUsers) {
        SelectParam param = new SelectParam(1);
        param.setGroupId(groupId);
        param.setUserIds(chosenUsers);
        startSelect(from, param, -1);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one picks mode 5 and any other group
     * id picks mode 6. The group id is stored in both cases, along with the caller's chosen users
     * and the flag that lets users choose themselves.
     */
    public static void launchWithTitle(Activity from, String titleName, String groupId, List<User> chosenUsers, int requestCode) {
        SelectParam param;
        if (TextUtils.isEmpty(groupId)) {
            param = new SelectParam(5);
        } else {
            param = new SelectParam(6);
        }
        param.setTitle(titleName);
        param.setChosenUsers(chosenUsers);
        param.setCanChooseMe(true);

        param.setGroupId(groupId);
        startSelect(from, param, requestCode);
    }

    public static void startSelect(Activity from, SelectParam param, int requestCode) {
        Intent selectIntent = new Intent(from, SelectHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_select_param", param);
        selectIntent.putExtras(bundle);
        if (requestCode != -1) {
            from.startActivityForResult(selectIntent, requestCode);
        } else {
            from.startActivity(selectIntent);
        }
    }

    public static void startSelectFromFragment(Fragment from, SelectParam param, int requestCode) {
        // The fragment's host activity serves as the intent context, so the fragment must be
        // attached. Fragment.startActivityForResult sends the result to the fragment's own
        // onActivityResult.
        Intent selectIntent = new Intent(from.getActivity(), SelectHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_select_param", param);
        selectIntent.putExtras(bundle);
        if (requestCode != -1) {
            from.startActivityForResult(selectIntent, requestCode);
        } else {
            from.startActivity(selectIntent);
        }
    }

    /**
     * Fragment counterpart of launchForward, with the same parameters.
     */
    public static void launchForwardFromFragment(Fragment from, ArrayList<String> chosenUsers, boolean isForward, int requestCode) {
        SelectParam param = new SelectParam(0);
        param.setForward(isForward);
        param.setUserIds(chosenUsers);
        startSelectFromFragment(from, param, requestCode);
    }
}
