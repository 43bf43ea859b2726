/*
 * Adapts the Getui PushManager singleton to the PushProvider contract. Init registers with the
 * context that is passed in, while the on, off and id calls use the application context. Clearing
 * goes through the system NotificationManager instead of the SDK.
 */
package app.push.getui;

import app.push.PushProvider;

import ai.ralnerel.eachchat.android.YQLApplication;

import android.app.NotificationManager;
import android.content.Context;

import com.igexin.sdk.PushManager;

public class GetuiPushProvider extends PushProvider {

    public GetuiPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        // Init uses the caller's context, whereas every later call here uses YQLApplication's
        // application context.
        PushManager.getInstance().initialize(mContext);
    }

    @Override
    public void turnOnPush() {
        PushManager.getInstance().turnOnPush(YQLApplication.getApplication());
    }

    @Override
    public void turnOffPush() {
        PushManager.getInstance().turnOffPush(YQLApplication.getApplication());
    }

    @Override
    public String getPushId() {
        // Returns the client id that the Getui SDK holds for this app.
        return PushManager.getInstance().getClientid(YQLApplication.getApplication());
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {

    }

    @Override
    public void clearNotifications() {
        //clear notification for getui
        NotificationManager manager = (NotificationManager) YQLApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, including those that did not
        // come through Getui.
        manager.cancelAll();
    }
}
