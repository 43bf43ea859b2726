package ai.ralnerel.eachchat.android.push;

import android.content.Context;

import app.push.PushMessageHelper;

/**
 * A vendor push channel (JPush, OPPO): created with the application context, which it initialises at once.
 */
public abstract class AbsPush {

    public AbsPush(Context context) {
        init(context);
    }

    public abstract void init(Context mContext);

    public abstract void startPush();

    public abstract void stopPush();

    public abstract String getRegId();

    public abstract void clearPush();

    public abstract void setBadgeCount(Context context, int count);

    /** The channel the pushed notifications are posted on. */
    protected void initChannel(Context context) {
        PushMessageHelper.createChannel(context);
    }
}
