/*
 * Keeps app-wide state in static fields: the application context, application id, a connection
 * flag, the current user id, a locale and a MatrixHolder. init must run first; it stores the
 * context, initialises NetWorkManager, sets the file provider authority and creates the
 * MatrixHolder. After setUserId, load opens the per-user store for that id.
 */
package ai.ralnerel.eachchat.android.base;

import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import app.store.StoreManager;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.matrix.MatrixHolder;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class BaseModule {

    private static Context mContext;

    public static void init(Context context, String authority, String applicationId) {
        // Once a context is stored, later calls return here, so a second call with a different
        // authority or application id changes nothing.
        if (mContext != null) return;

        mContext = context;
        NetWorkManager.getInstance().init(context);
        FileUtils.PROVIDER_AUTHORITY = authority;
        BaseModule.applicationId = applicationId;

        matrixHolder = MatrixHolder.getInstance(context);
    }

    private static boolean isMQTTConnected;

    public static void setIsMQTTConnected(boolean isMQTTConnected) {
        BaseModule.isMQTTConnected = isMQTTConnected;
    }

    public static boolean isIsMQTTConnected() {
        return isMQTTConnected;
    }

    public static Context getContext() {
        return mContext;
    }

    private static String applicationId;

    public static void load() throws Exception {
        // setUserId must have supplied a non-empty id first; null and empty both throw here.
        if (TextUtils.isEmpty(mUserId)) throw new Exception("user id is null");
        StoreManager.getInstance().openForUser(mContext, mUserId);
    }


    private static String mUserId;

    public static void setUserId(String userId) {
        mUserId = userId;
    }

    public static String getUserId() {
        // Null and empty ids both come back as "", so callers never receive null.
        if (TextUtils.isEmpty(mUserId)) {
            return "";
        }
        return mUserId;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    /**
     * Stays null until setLocale is called; init does not set it.
     */
    private static Locale locale;

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale locale) {
        BaseModule.locale = locale;
    }

    /**
     * Null until init has run.
     */
    private static MatrixHolder matrixHolder;

    public static MatrixHolder getMatrixHolder() {
        return matrixHolder;
    }
}
