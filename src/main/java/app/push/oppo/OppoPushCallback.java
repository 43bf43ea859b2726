/*
 * Receives callbacks from the Heytap push SDK for OppoPushProvider. Only a successful registration
 * has an effect: the id it delivers is saved as the push token through PushMessageHelper.
 */
package app.push.oppo;

import app.push.PushMessageHelper;

import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;

import java.util.List;

/**
 * Only onRegister does anything. Every other callback is left empty and its arguments are
 * dropped.
 */
public class OppoPushCallback implements PushCallback {

    /**
     * The owning provider, passed in by OppoPushProvider.init; no callback here reads it.
     */
    public final OppoPushProvider provider;

    public OppoPushCallback(OppoPushProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onRegister(int code, String id) {
        // A code of 0 means registration succeeded. Any other code, such as a failure, leaves the
        // previously saved token as it was.
        if (code == 0) {
            // The registration id is stored as the push token through the same
            // PushMessageHelper.saveToken call that the HMS provider uses.
            PushMessageHelper.saveToken(id);
        }
    }

    @Override
    public void onGetAliases(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onSetAliases(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetAliases(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onSetUserAccounts(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onGetUserAccounts(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetUserAccounts(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onGetTags(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onSetTags(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetTags(int i, List<SubscribeResult> list) {

    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onUnRegister(int i) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }
}
