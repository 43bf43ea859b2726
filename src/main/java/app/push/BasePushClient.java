package app.push;

import android.content.Context;

/**
 * A vendor push client (FCM, vivo): created with the application context, which it initialises at once.
 */
public abstract class BasePushClient {

    public BasePushClient(Context context) {
        initialize(context);
    }

    public abstract void initialize(Context context);

    public abstract void turnOnPush();

    public abstract void turnOffPush();

    public abstract String registrationId();

    public abstract void setBadgeCount(Context context, int count);

    public abstract void clearNotifications();
}
