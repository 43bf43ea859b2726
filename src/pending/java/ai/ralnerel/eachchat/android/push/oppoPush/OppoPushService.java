package ai.ralnerel.eachchat.android.push.oppoPush;

import app.lib.shared.core.push.PushMessageHelper;

import android.content.Context;

import com.heytap.mcssdk.PushService;

import g.l.a.d.a_2;

public class OppoPushService extends PushService {
    @Override
    public void a(Context context, a_2 appMessage) {
        super.a(context, appMessage);
        // Failures in the notification or badge refresh are caught and printed, so they never
        // reach the SDK callback.
        try {
            PushMessageHelper.notifyMessage(context);
            PushMessageHelper.refreshBadge(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
