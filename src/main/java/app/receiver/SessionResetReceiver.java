/*
 * On any broadcast it receives, it clears the session held by SessionManager and then posts an
 * OfflineBean on the default EventBus, in that order.
 */
package app.receiver;

import app.event.OfflineBean;
import app.crypto.keyshare.SessionManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class SessionResetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SessionManager.getOrCreate(context).clearSession();
        EventBus.getDefault().post(new OfflineBean());
    }
}
