/*
 * Holds process-wide static state for the app: the application Context, the user and app ids, the
 * locale and the session config. init runs once; later calls return at once because appContext is
 * already set. connect needs setUserId to have been called with a non-empty id before it opens
 * that user's store.
 */
package app.resources;

import app.crypto.keyshare.SessionManager;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import app.store.StoreManager;
import app.share.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class AppGlobals {
    public static Context appContext;
    public static String userId;
    public static String appId;
    public static Locale locale;
    public static SessionManager config;
    public static boolean mqttConnected;

    public static void init(Context context, String fileProvider, String appId) {
        // A second init call with a different appId or file provider is ignored entirely.
        if (appContext != null) {
            return;
        }
        appContext = context;
        NetWorkManager.getInstance().init(context);
        FileUtils.authority = fileProvider;
        AppGlobals.appId = appId;
        config = SessionManager.getOrCreate(context);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void connect() throws Exception {
        if (TextUtils.isEmpty(userId)) {
            throw new Exception("user id is null");
        } else {
            StoreManager.getInstance().openForUser(appContext, userId);
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        // Null and empty both come back as "", so callers never get null here.
        if (TextUtils.isEmpty(userId)) {
            return "";
        } else {
            return userId;
        }
    }

    public static String getAppId() {
        return appId;
    }

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale le) {
        locale = le;
    }

    public static SessionManager getConfig() {
        return config;
    }

    public static void setMqttConnected(boolean connected){
        mqttConnected = connected;
    }
}
