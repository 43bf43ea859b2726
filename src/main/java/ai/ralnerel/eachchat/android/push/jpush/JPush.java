/*
 * Adapts the JPush SDK to the AbsPush contract. init turns on SDK debug mode, initialises the SDK,
 * stops delivery at once, logs the registration ID and calls the inherited initChannel. startPush,
 * stopPush, getRegId and clearPush use the application context rather than the context given to
 * init. setBadgeCount uses the context it receives.
 */
package ai.ralnerel.eachchat.android.push.jpush;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.push.AbsPush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPush extends AbsPush {


    public JPush(Context context) {
        super(context);
    }

    @Override
    public void init(Context mContext) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(mContext);
        // Delivery stays stopped after init until startPush resumes it, and startPush also clears
        // any notifications already shown.
        JPushInterface.stopPush(mContext);
        LogUtil.e("registrationId", "regId:" + JPushInterface.getRegistrationID(mContext));
        initChannel(mContext);
    }

    @Override
    public void startPush() {
        JPushInterface.resumePush(YQLApplication.getContext());
        JPushInterface.clearAllNotifications(YQLApplication.getContext());
    }

    @Override
    public void stopPush() {
        JPushInterface.stopPush(YQLApplication.getContext());
    }

    @Override
    public String getRegId() {
        return JPushInterface.getRegistrationID(YQLApplication.getContext());
    }

    @Override
    public void clearPush() {
        JPushInterface.clearAllNotifications(YQLApplication.getContext());
    }

    @Override
    public void setBadgeCount(Context context, int deskTopBadgeCount) {
        JPushInterface.setBadgeNumber(context, deskTopBadgeCount);
    }
}
