package app.push;

import android.content.Context;

/**
 * A vendor push provider (Getui, HMS, JPush, MiPush, OPPO): created with the application context, which it
 * initialises at once.
 */
public abstract class PushProvider {

    public PushProvider(Context mContext) {
        init(mContext);
    }

    public abstract void init(Context mContext);

    public abstract void turnOnPush();

    public abstract void turnOffPush();

    public abstract String getPushId();

    public abstract void setBadgeNumber(Context context, int badgeNumber);

    public abstract void clearNotifications();

    /** After the vendor client is set up: the channel its notifications are posted on. */
    protected void afterInit(Context context) {
        PushMessageHelper.createChannel(context);
    }
}
