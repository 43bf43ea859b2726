/*
 * Adapts Huawei HMS push to PushProvider. Init fetches the HMS token on a new thread and stores it
 * through PushMessageHelper. It then emits true or false to an HmsTokenSubscriber bound to this
 * provider. Turning push on and off goes through the HmsMessaging singleton for the application.
 * Clearing notifications uses the system NotificationManager.
 */
package app.push.hms;

import app.push.PushMessageHelper;
import app.push.PushProvider;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import android.app.NotificationManager;
import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class HmsPushProvider extends PushProvider {

    public HmsPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        // fetch the push token off the main thread
        Observable.<Boolean>create(emitter -> {
            boolean result = true;
            try {
                // The token is requested with the Huawei app id from string resources and the
                // scope "HMS"; getToken blocks, which is why this runs inside the Observable.
                String token = HmsInstanceId.getInstance(mContext).getToken(YQLApplication.getApplication().getString(R.string.huawei_push_appid), "HMS");
                // The token is saved only when getToken returns without an ApiException.
                PushMessageHelper.saveToken(token);
            } catch (ApiException e) {
                e.printStackTrace();
                // An ApiException skips saveToken and turns the emitted value into false.
                result = false;
            }
            emitter.onNext(result);
        }).subscribeOn(Schedulers.newThread())
                .subscribe(new HmsTokenSubscriber(this));
    }

    @Override
    public void turnOnPush() {
        HmsMessaging.getInstance(YQLApplication.getApplication()).turnOnPush();
    }

    @Override
    public void turnOffPush() {
        HmsMessaging.getInstance(YQLApplication.getApplication()).turnOffPush();
    }

    @Override
    public String getPushId() {
        return null;
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {

    }

    @Override
    public void clearNotifications() {
        //clear notification for hms
        NotificationManager manager = (NotificationManager) YQLApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll clears every notification from this app, not only those delivered by HMS.
        manager.cancelAll();
    }
}
