/*
 * Adapts JPush to PushProvider. Init brings the SDK up and stops it at once, logs the registration
 * id and then calls the base class's afterInit. Push stays stopped until turnOnPush resumes it,
 * and resuming also clears any JPush notifications already shown. This is the only provider among
 * these files that forwards badge numbers.
 */
package app.push.jpush;

import app.log.Logger;
import app.push.PushProvider;

import ai.ralnerel.eachchat.android.YQLApplication;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushProvider extends PushProvider {

    public JPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        JPushInterface.setDebugMode(true);
        // init
        JPushInterface.init(mContext);
        // stop jpush engine
        JPushInterface.stopPush(mContext);
        // The registration id can be empty at this point if the SDK has not finished registering;
        // it is only logged.
        String regId = JPushInterface.getRegistrationID(mContext);
        Logger.log("registrationId", "regId:" + regId);
        // afterInit runs after the engine has been stopped, so it sees push in the off state.
        afterInit(mContext);
    }

    @Override
    public void turnOnPush() {
        //start jpush engine
        JPushInterface.resumePush(YQLApplication.getApplication());
        // Clearing after resuming removes notifications left from before push was turned back on.
        JPushInterface.clearAllNotifications(YQLApplication.getApplication());
    }

    @Override
    public void turnOffPush() {
        JPushInterface.stopPush(YQLApplication.getApplication());
    }

    @Override
    public String getPushId() {
        return JPushInterface.getRegistrationID(YQLApplication.getApplication());
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {
        // Forwards the count to JPush with the caller's context, not the application context.
        JPushInterface.setBadgeNumber(context,badgeNumber);
    }

    @Override
    public void clearNotifications() {
        //clear notification for jpush
        JPushInterface.clearAllNotifications(YQLApplication.getApplication());
    }
}
