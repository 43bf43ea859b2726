// Stand-in for PushClient of the vivo push SDK (com.vivo.push), which no registry here serves. There is no
// vivo push service here: initialize() makes a registration id on this device and keeps it in the app's
// preferences; turning push on or off keeps a flag and reports success (state 0) to the listener.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushClient {

    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public void initialize() {
        if (prefs().getString("reg_id", null) == null) {
            prefs().edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public void turnOnPush(IPushActionListener listener) {
        setEnabled(true, listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        setEnabled(false, listener);
    }

    private void setEnabled(boolean enabled, IPushActionListener listener) {
        prefs().edit().putBoolean("enabled", enabled).apply();
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    /** The registration id, or null before initialize(). */
    public String getRegId() {
        return prefs().getString("reg_id", null);
    }
}
