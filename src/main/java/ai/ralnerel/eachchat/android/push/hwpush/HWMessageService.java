/*
 * Receives callbacks from Huawei's HMS push service. A new token is stored through
 * PushMessageHelper on a fresh thread, and HmsMessageSubscriber is signalled when that finishes.
 * Each incoming message triggers the app's notification and badge refresh.
 */
package ai.ralnerel.eachchat.android.push.hwpush;

import app.push.hms.HmsMessageSubscriber;
import app.push.PushMessageHelper;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * 华为推送
 */
public class HWMessageService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The save runs on a new thread instead of the callback's thread; the emitted Object only
        // tells the subscriber that saveToken returned.
        Observable.create(emitter -> {
            PushMessageHelper.saveToken(token);
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread())
                .subscribe(new HmsMessageSubscriber(this));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Any Throwable from these calls, including the log line, is printed and not rethrown.
        try {
            PushMessageHelper.notifyMessage(getApplicationContext());
            PushMessageHelper.refreshBadge(getApplicationContext());
            Log.e("onMessageReceived", "" + message.getNotification().getNotifyId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
