/*
 * Receives messages through the heytap push SDK service. After the base handling it refreshes the
 * app notification and badge, printing any failure instead of rethrowing it.
 */
package ai.ralnerel.eachchat.android.push.oppoPush;

import app.push.PushMessageHelper;

import android.content.Context;

import com.heytap.mcssdk.PushService;

import com.heytap.mcssdk.mode.AppMessage;

public class OppoPushService extends PushService {
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        try {
            PushMessageHelper.notifyMessage(context);
            PushMessageHelper.refreshBadge(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
