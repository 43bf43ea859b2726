// Stand-in for HmsMessageService of the Huawei HMS push SDK (com.huawei.hms), which no registry here serves:
// the service that the app subclasses to receive new tokens and pushed messages.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
