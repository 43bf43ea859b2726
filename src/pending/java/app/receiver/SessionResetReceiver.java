package app.receiver;

import app.event.OfflineBean;
import app.util.MqttConnectionState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import q.e.a.e_2;

public class SessionResetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MqttConnectionState.clearSession(context);
        e_2.b().b(new OfflineBean());
    }
}
