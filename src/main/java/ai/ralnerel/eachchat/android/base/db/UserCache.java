package ai.ralnerel.eachchat.android.base.db;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import org.matrix.android.sdk.api.Matrix;
import org.matrix.android.sdk.api.session.Session;

/**
 * What the app keeps about the signed-in user between runs, in the settings store: the user the
 * login stored (under "key_user"), the sync marks of the older IM modules, the organisation's
 * parameters and the voice-message settings. The chat open on screen is kept only in memory.
 */
public final class UserCache {

    private static final String KEY_USER = "key_user";
    private static final String SPEAKER_MODE = "speaker_mode";
    private static final String VOICE_LENGTH_LIMIT = "record_limit_ms";
    private static final String INIT_GROUPS = "init_groups";
    private static final String INIT_ENCRYPTION_GROUPS = "init_encryption_groups";
    private static final String UPDATE_USER_TIME = "update_user_time";
    private static final String UPDATE_DEPARTMENT_TIME = "update_department_time";
    private static final String UPDATE_GROUP_TIME = "update_group_time";
    private static final String UPDATE_ENCRYPTION_GROUP_TIME = "update_encryption_group_time";
    private static final String SERVICE_PARAM = "service_param";
    private static final String ENTERPRISE_UPDATE_TIME = "enterprise_update_time";
    private static final String APP_CUSTOM = "app_custom";
    private static final String RETRY_SECONDS = "retry_seconds";

    private static String currentGroupId;

    private UserCache() {
    }

    /** The signed-in user, or null when none is stored. */
    public static User getUser() {
        String json = SPUtils.get(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, User.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The signed-in user's id; empty when nobody is signed in. */
    public static String getUserId() {
        User user = getUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /** The access token of the stored login (kept by the SDK's session store), or null when there is none. */
    public static String getToken() {
        Session session = Matrix.getInstance(Utils.getApp()).authenticationService().getSession();
        return session == null ? null : session.getSessionParams().getCredentials().getAccessToken();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getCurrentGroupId() {
        return currentGroupId;
    }

    public static void setCurrentGroupId(String groupId) {
        currentGroupId = groupId;
    }

    /** Whether voice messages play on the loudspeaker (true) or the earpiece. */
    public static boolean getSpeakerMode() {
        return SPUtils.get(SPEAKER_MODE, true);
    }

    public static void setSpeakerMode(boolean speaker) {
        SPUtils.put(SPEAKER_MODE, speaker);
    }

    /** The longest voice message, in milliseconds. */
    public static long getVoiceLengthLimit() {
        return SPUtils.get(VOICE_LENGTH_LIMIT, 60_000L);
    }

    public static boolean isInitGroups() {
        return SPUtils.get(INIT_GROUPS, false);
    }

    public static void setInitGroups(boolean init) {
        SPUtils.put(INIT_GROUPS, init);
    }

    public static boolean isInitEncryptionGroups() {
        return SPUtils.get(INIT_ENCRYPTION_GROUPS, false);
    }

    public static void setInitEncryptionGroups(boolean init) {
        SPUtils.put(INIT_ENCRYPTION_GROUPS, init);
    }

    /** The server time of the last user update received; "0" before the first. */
    public static String getUpdateUserTime() {
        return SPUtils.get(UPDATE_USER_TIME, "0");
    }

    public static String getUpdateDepartmentTime() {
        return SPUtils.get(UPDATE_DEPARTMENT_TIME, "0");
    }

    public static void setUpdateUserTime(String time) {
        SPUtils.put(UPDATE_USER_TIME, time);
    }

    public static void setUpdateDepartmentTime(String time) {
        SPUtils.put(UPDATE_DEPARTMENT_TIME, time);
    }

    public static void setUpdateGroupTime(String time, boolean encryption) {
        SPUtils.put(encryption ? UPDATE_ENCRYPTION_GROUP_TIME : UPDATE_GROUP_TIME, time);
    }

    /** Keeps the organisation's parameters (as JSON) and the time they were fetched. */
    public static void saveServiceParam(Object serviceParam) {
        SPUtils.put(SERVICE_PARAM, serviceParam == null ? null : new Gson().toJson(serviceParam));
        SPUtils.put(ENTERPRISE_UPDATE_TIME, System.currentTimeMillis());
    }

    /** When the organisation's parameters were last fetched, in milliseconds; 0 if never. */
    public static long getEnterpriseUpdateTime() {
        return SPUtils.get(ENTERPRISE_UPDATE_TIME, 0L);
    }

    /** The home tabs the user arranged, as tab ids joined by commas. */
    public static String getAppCustom() {
        return SPUtils.get(APP_CUSTOM, "");
    }

    public static void setAppCustom(String custom) {
        SPUtils.put(APP_CUSTOM, custom);
    }

    /** How long a failed MQTT connection may last before the group list shows the error, in seconds; 0 or less hides the banner. */
    public static long getRetrySeconds() {
        return SPUtils.get(RETRY_SECONDS, 5L);
    }
}
