// Stand-in for HmsMessaging of the Huawei HMS push SDK (com.huawei.hms), which no registry here serves:
// keeps whether push is turned on for the app (there is no HMS service here to deliver messages).
package com.huawei.hms.push;

import android.content.Context;

public final class HmsMessaging {

    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void turnOnPush() {
        setEnabled(true);
    }

    public void turnOffPush() {
        setEnabled(false);
    }

    private void setEnabled(boolean enabled) {
        context.getSharedPreferences("hms_push", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
