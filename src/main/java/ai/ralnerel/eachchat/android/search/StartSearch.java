/*
 * Builds a SearchParam for each kind of search (global messages, contacts, several result types,
 * messages in one group, team messages, group members, conversation members) and opens
 * SearchActivity with it as an extra under KEY_SEARCH_PARAM. Most entry points pass SEARCH_COUNT
 * to the builder. startSearchTeamMessage, the message-count overload of startSearchMessageInGroup
 * and startSearchMemberInConversation do not. Overloads differ only in the flags given to the
 * builder and in whether a request code is supplied. Those without one pass -1, which start turns
 * into a plain startActivity.
 */
package ai.ralnerel.eachchat.android.search;

import android.app.Activity;
import android.content.Intent;

public class StartSearch {

    /**
     * Value of 100, passed as the count argument to most builder calls in this class.
     */
    public final static int SEARCH_COUNT = 100;
    /**
     * Extra key under which start stores the SearchParam; the receiving activity has to read the
     * param back under this same key.
     */
    public static final String KEY_SEARCH_PARAM = "key_search_param";

    public static final String KEY_GROUP_ID = "key_group_id";

    public static final String KEY_GROUP_NAME = "key_group_name";

    public static final String KEY_SEARCH_WORD = "key_search_word";

    public static final String KEY_MESSAGE_COUNT = "key_message_count";

    private static final String KEY_SEARCH_TYPE = "key_search_type";

    /**
     * 搜索全局消息
     * @param activity
     * @param requestCode
     */
    public static void startSearchMessage(Activity activity, int requestCode) {
        // Both startSearchMessage overloads build the same param and differ only in the request
        // code they pass to start.
        SearchParam param = SearchParam.builder().buildSearchMessage(SEARCH_COUNT);
        start(activity, param, requestCode);
    }

    /**
     * 搜索全局消息
     * @param activity
     */
    public static void startSearchMessage(Activity activity){
        SearchParam param = SearchParam.builder().buildSearchMessage(SEARCH_COUNT);
        start(activity, param, -1);
    }

    /**
     * 搜索好友
     * @param activity
     * @param requestCode
     */
    public static void startSearchContracts(Activity activity, int requestCode) {
        SearchParam param = SearchParam.builder().buildSearchContracts(SEARCH_COUNT);
        start(activity, param, requestCode);
    }

    public static void startSearchContracts(Activity activity) {
        SearchParam param = SearchParam.builder().buildSearchContracts(SEARCH_COUNT);
        start(activity, param, -1);
    }

    /**
     * isSingleChoice goes to the matching builder overload; no request code is given, so the
     * caller gets no result back.
     */
    public static void startSearchContracts(Activity activity, boolean isSingleChoice) {
        SearchParam param = SearchParam.builder().buildSearchContracts(SEARCH_COUNT, isSingleChoice);
        start(activity, param, -1);
    }

    /**
     * 搜索好友，群组，推送号,联系人(组织架构)
     *
     * @param activity
     * @param types
     */
    public static void startSearchMulti(Activity activity, int[] types) {
        SearchParam param = SearchParam.builder().buildSearchMulti(SEARCH_COUNT, types);
        start(activity, param, -1);
    }

    /**
     * 在搜索框输入的搜索
     * @param activity
     * @param types
     * @param keyWord
     */
    public static void startSearchMulti(Activity activity, int[] types, String keyWord) {
        // keyWord travels inside the param together with the types, unlike the other
        // startSearchMulti overloads.
        SearchParam param = SearchParam.builder().buildSearchMulti(SEARCH_COUNT, types, keyWord);
        start(activity, param, -1);
    }

    /**
     * 搜索好友，群组，推送号,联系人(组织架构)
     *
     * @param activity
     * @param types
     * @param isSelectAll
     * @param requestCode
     */
    public static void startSearchMulti(Activity activity, int[] types, boolean isSelectAll, int requestCode) {
        SearchParam param = SearchParam.builder().buildSearchMulti(SEARCH_COUNT, types, isSelectAll);
        start(activity, param, requestCode);
    }

    /**
     * 搜索好友，群组，推送号,联系人(组织架构)
     *
     * @param activity
     * @param types
     * @param requestCode
     */
    public static void startSearchMulti(Activity activity, int[] types, int requestCode) {
        SearchParam param = SearchParam.builder().buildSearchMulti(SEARCH_COUNT, types);
        start(activity, param, requestCode);
    }

    /**
     * 搜索某个会话的消息
     * 检索对象 参加群组的人
     *
     * @param groupId 群组id
     * @param requestCode 待定
     */
    public static void startSearchMessageInGroup(Activity activity, String groupId, String groupName, String keyword, int requestCode) {
        SearchParam param = SearchParam.builder().buildSearchMessageInGroup(groupId, groupName, keyword, SEARCH_COUNT);
        start(activity, param, requestCode);
    }

    /**
     * 搜索陌生人消息
     * @param keyword
     */
    public static void startSearchMessageInGroup(Activity activity, String groupType, String threadId, int messageCount, String keyword) {
        // Same builder method as the overload above, but groupType and threadId fill its two
        // string slots, and messageCount replaces SEARCH_COUNT. No request code is used.
        SearchParam param = SearchParam.builder().buildSearchMessageInGroup(groupType, threadId, keyword, messageCount);
        start(activity, param, -1);
    }

    /**
     * 搜索我是type管理员的消息
     *
     * @param count 传给搜索参数的第二个值
     */
    public static void startSearchTeamMessage(Activity activity, int type, int count) {
        // count goes straight to the builder in place of SEARCH_COUNT.
        SearchParam param = SearchParam.builder().buildSearchTeamMessage(type, count);
        start(activity, param, -1);
    }

    /**
     * 搜索群成员
     * @param groupId
     */
    public static void startSearchContractsInGroup(Activity activity, String groupId, boolean isOwnerSelect, int requestCode) {
        SearchParam param = SearchParam.builder().buildSearchGroupMember(groupId, SEARCH_COUNT, isOwnerSelect);
        start(activity, param, requestCode);
    }

    /**
     * 搜索群成员
     * @param groupId
     * @param requestCode
     */
    public static void startSearchContractsInGroup(Activity activity, String groupId, boolean isCheckable, boolean isMultiChecked, int requestCode) {
        // The trailing false is the builder's last flag and is fixed here for both checkable
        // overloads.
        SearchParam param = SearchParam.builder().buildSearchGroupMember(groupId, SEARCH_COUNT,isCheckable, isMultiChecked, false);
        start(activity, param, requestCode);
    }

    /**
     * 搜索群成员
     * @param groupId
     */
    public static void startSearchContractsInGroup(Activity activity, String groupId, boolean isCheckable, boolean isMultiChecked) {
        SearchParam param = SearchParam.builder().buildSearchGroupMember(groupId, SEARCH_COUNT, isCheckable, isMultiChecked, false);
        start(activity, param, -1);
    }

    /**
     * 在会话里面搜索人
     * @param activity
     * @param mode
     */
    public static void startSearchMemberInConversation(Activity activity, int groupType, int mode, int requestCode) {
        // No count is passed. groupType and mode come from the caller, and the last flag is fixed
        // to false.
        SearchParam param = SearchParam.builder().buildSearchConversationMember(groupType, mode, false);
        start(activity, param, requestCode);
    }


    private static void start(Activity activity, SearchParam param, int requestCode){
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(KEY_SEARCH_PARAM, param);
        // Any negative request code, -1 included, means no result is wanted. For example, 5 opens
        // the screen for a result, while -1 opens it plainly.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }

    }
}
