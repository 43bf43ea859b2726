/*
 * Builds request maps for GroupService.setGroupStatus, one for pinning (stickFlag) and one for
 * do-not-disturb (disturbFlag). Both target the group when groupId is non-empty, otherwise the
 * user when userId is non-empty; when both are empty only the flag is sent.
 */
package ai.ralnerel.eachchat.android.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SetGroupStatusInput implements Serializable {

    public static final String KEY_DISTURBFLAG_PARAM = "disturbFlag";
    public static final String KEY_TOP_PARAM = "stickFlag";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_USER_ID = "userId";

    /**
     * Example: groupId "g1", userId "u1" and isTop true give {groupId=g1, stickFlag=true}; the
     * userId is dropped because a group id takes precedence.
     */
    public Map<String, Object> getTopParam(String groupId, String userId, boolean isTop) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(groupId)) {
            params.put(KEY_GROUP_ID, groupId);
        } else if (!TextUtils.isEmpty(userId)) {
            params.put(KEY_USER_ID, userId);
        }
        params.put(KEY_TOP_PARAM, isTop);
        return params;
    }

    public Map<String, Object> getDisturbflagParam(String groupId, String userId, boolean isDisturb) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(groupId)) {
            params.put(KEY_GROUP_ID, groupId);
        } else if (!TextUtils.isEmpty(userId)) {
            params.put(KEY_USER_ID, userId);
        }
        params.put(KEY_DISTURBFLAG_PARAM, isDisturb);
        return params;
    }
}
