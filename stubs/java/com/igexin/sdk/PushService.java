// Stand-in for PushService of the Getui push SDK (com.igexin.sdk), which no registry here serves: the service
// the app declares for Getui (the program adds nothing to it).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
