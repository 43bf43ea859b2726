// Stand-in for PushManager of the Getui push SDK (com.igexin.sdk), which no registry here serves. There is no
// Getui service here: initialize() makes a client id on this device and keeps it in the app's preferences;
// turning push on or off keeps a flag.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        if (prefs(context).getString("client_id", null) == null) {
            prefs(context).edit().putString("client_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("enabled", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("enabled", false).apply();
    }

    /** The client id, or null before initialize(). */
    public String getClientid(Context context) {
        return prefs(context).getString("client_id", null);
    }
}
