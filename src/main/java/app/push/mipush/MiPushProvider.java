/*
 * Adapts Xiaomi MiPush to PushProvider. Init registers the app with the id and key from string
 * resources and logs the app id. It then disables push, so nothing arrives until turnOnPush
 * enables it. Every later call uses the application context.
 */
package app.push.mipush;

import app.log.Logger;
import app.push.PushProvider;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushProvider extends PushProvider{

    public MiPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        // Registration uses the context that was passed in, while the id and key are read through
        // the application's resources.
        MiPushClient.registerPush(mContext,
                YQLApplication.getApplication().getString(R.string.mipush_appid),
                YQLApplication.getApplication().getString(R.string.mipush_appkey));
        Logger.log("mipush id", "appId:" + YQLApplication.getApplication().getString(R.string.mipush_appid));
        // Disabling right after registering keeps push off until turnOnPush runs enablePush.
        MiPushClient.disablePush(mContext);
    }

    @Override
    public void turnOnPush() {
        MiPushClient.enablePush(YQLApplication.getApplication());
    }

    @Override
    public void turnOffPush() {
        MiPushClient.disablePush(YQLApplication.getApplication());
    }

    @Override
    public String getPushId() {
        // Returns the registration id that MiPush holds for this app.
        return MiPushClient.getRegId(YQLApplication.getApplication());
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {

    }

    @Override
    public void clearNotifications() {
        //clear notification for mipush
        MiPushClient.clearNotification(YQLApplication.getApplication());
    }
}
