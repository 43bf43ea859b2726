// Stand-in for PushService of the OPPO (HeyTap) push SDK (com.heytap.mcssdk), which no registry here serves:
// the service that the app subclasses to handle an app message.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.AppMessage;

public class PushService extends Service {

    public void processMessage(Context context, AppMessage appMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
