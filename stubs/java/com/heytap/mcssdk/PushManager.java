// Stand-in for PushManager of the OPPO (HeyTap) push SDK (com.heytap.mcssdk), which no registry here serves.
// There is no OPPO push service here: register() makes a registration id on this device for the app key,
// keeps it in the app's preferences and reports it through PushCallback.onRegister (code 0, or -1 when the
// key or secret is missing); pause/resume keep a flag; clearing removes the app's notifications.
package com.heytap.mcssdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            if (callback != null) {
                callback.onRegister(-1, null);
            }
            return;
        }
        SharedPreferences prefs = prefs();
        String registerId = prefs.getString("register_id", null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", registerId).apply();
        }
        if (callback != null) {
            callback.onRegister(0, registerId);
        }
    }

    /** The registration id, or null before register(). */
    public String getRegisterID() {
        return context == null ? null : prefs().getString("register_id", null);
    }

    public void pausePush() {
        if (context != null) {
            prefs().edit().putBoolean("paused", true).apply();
        }
    }

    public void resumePush() {
        if (context != null) {
            prefs().edit().putBoolean("paused", false).apply();
        }
    }

    public void clearNotifications() {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
    }
}
