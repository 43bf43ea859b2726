/*
 * Starts the search screen with a SearchParam built for one search flavour. Each public helper
 * picks a SearchParam builder method and hands the result to launchWithParam, which packs it into
 * the Intent under "key_search_param". The request code decides how the screen is started: a
 * negative value such as -1 starts it without expecting a result, and any value of zero or more
 * asks for a result.
 */
package app.contacts.search;

import ai.ralnerel.eachchat.android.search.SearchActivity;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.app.Activity;
import android.content.Intent;

public class SearchLauncher {

    public static void launch(Activity activity) {
        // Passing -1 makes launchWithParam call startActivity, so no result comes back to the
        // caller.
        launchWithParam(activity, SearchParam.builder().forMode(100),
                -1);
    }

    public static void launchMultiType(Activity activity, int[] multiType, boolean onlyReturnData, int requestCode) {
        launchWithParam(activity, SearchParam.builder().forMultiType(100, multiType, onlyReturnData), requestCode);
    }

    public static void launchWithKeyword(Activity activity, String groupId, String groupName, String keyword, int requestCode) {
        launchWithParam(activity, SearchParam.builder().forGroup(groupId, groupName, keyword, 100), requestCode);
    }

    /**
     * Unlike launchWithKeyword, the caller supplies the count here and the screen is always
     * started without a result.
     */
    public static void launchWithCount(Activity activity, String groupId, String groupName, int count, String keyword) {
        launchWithParam(activity, SearchParam.builder().forGroup(groupId, groupName, keyword, count),
                -1);
    }

    public static void launchGroupChoose(Activity activity, String groupId, boolean isChooseMode, boolean singleChoose, int requestCode) {
        launchWithParam(activity, SearchParam.builder().forGroupMembers(groupId, 100, isChooseMode,
                singleChoose, false), requestCode);
    }

    public static void launchGroup(Activity activity, String groupId, boolean isChooseMode, boolean showDelIcon) {
        launchWithParam(activity, SearchParam.builder().forGroupMembers(groupId, 100, isChooseMode,
                false, showDelIcon),
                -1);
    }

    public static void launchTeam(Activity activity, int teamId, int conversationId, int requestCode) {
        launchWithParam(activity, SearchParam.builder().forTeam(teamId, conversationId, false),
                requestCode);
    }

    public static void launchWithParam(Activity activity, SearchParam param, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_search_param", param);
        // Zero counts as a valid request code: launchWithParam(a, p, 0) goes to
        // startActivityForResult, while -1 goes to startActivity.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
