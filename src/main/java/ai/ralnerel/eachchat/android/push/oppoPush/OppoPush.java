/*
 * Adapts the HeyTap push SDK (com.heytap.mcssdk) to the AbsPush contract. init registers with the
 * app key and secret read from string resources. Of the callback's methods, only onRegister does
 * anything: it binds the returned register ID through PushUtils.bindDevice when the response code
 * is 0, and every other callback is empty. startPush and stopPush resume and pause delivery
 * through PushManager. getRegId reads the register ID from PushManager, clearPush clears
 * notifications, and setBadgeCount does nothing.
 */
package ai.ralnerel.eachchat.android.push.oppoPush;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.push.AbsPush;
import ai.ralnerel.eachchat.android.push.PushUtils;

import android.content.Context;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;

import java.util.List;

public class OppoPush extends AbsPush {

    public OppoPush(Context context) {
        super(context);
    }

    @Override
    public void init(Context mContext) {
        // The registration result arrives later through this callback. init returns without
        // waiting, so the device is bound only once onRegister runs.
        PushManager.getInstance().register(mContext, mContext.getString(R.string.oppo_appkey), mContext.getString(R.string.oppo_secret), new PushCallback() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                // With a non-zero response code nothing is bound, and this class does not retry.
                if (responseCode == 0) {
                    PushUtils.bindDevice(registerID);
                }
            }

            @Override
            public void onUnRegister(int i) {

            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {

            }

            @Override
            public void onGetAliases(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onSetAliases(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onUnsetAliases(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onSetUserAccounts(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onGetUserAccounts(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onUnsetUserAccounts(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onGetTags(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onSetTags(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onUnsetTags(int responseCode, List<SubscribeResult> list) {

            }

            @Override
            public void onSetPushTime(int i, String s) {

            }
        });

    }


    @Override
    public void startPush() {
        PushManager.getInstance().resumePush();
    }

    @Override
    public void stopPush() {
        PushManager.getInstance().pausePush();
    }

    @Override
    public String getRegId() {
        return PushManager.getInstance().getRegisterID();
    }

    @Override
    public void clearPush() {
        PushManager.getInstance().clearNotifications();
    }

    /**
     * Badge counts are not handled by this adapter; the call does nothing for any count.
     */
    @Override
    public void setBadgeCount(Context context, int count) {

    }
}
