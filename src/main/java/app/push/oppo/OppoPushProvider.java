/*
 * Adapts the Heytap PushManager singleton to PushProvider. Init registers with the app key and
 * secret from string resources and passes an OppoPushCallback, which saves the registration id. On
 * and off map to resumePush and pausePush.
 */
package app.push.oppo;

import app.push.PushProvider;

import ai.ralnerel.eachchat.R;

import android.content.Context;

import com.heytap.mcssdk.PushManager;

public class OppoPushProvider extends PushProvider {

    public OppoPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        // Registration is asynchronous; the token is saved later by OppoPushCallback.onRegister,
        // not by this call.
        PushManager.getInstance().register(mContext,
                mContext.getString(R.string.oppo_appkey),
                mContext.getString(R.string.oppo_secret),
                new OppoPushCallback(this));
    }

    @Override
    public void turnOnPush() {
        // Resume and pause act on the existing registration rather than registering again.
        PushManager.getInstance().resumePush();
    }

    @Override
    public void turnOffPush() {
        PushManager.getInstance().pausePush();
    }

    @Override
    public String getPushId() {
        // Reads the registration id straight from PushManager rather than from the saved token.
        return PushManager.getInstance().getRegisterID();
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {

    }

    @Override
    public void clearNotifications() {
        //clear notification for oppo
        PushManager.getInstance().clearNotifications();
    }
}
