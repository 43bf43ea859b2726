// Stand-in for JCommonService of the JPush SDK (cn.jpush.android), which no registry here serves: the
// service the app declares for JPush (the program adds nothing to it).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
