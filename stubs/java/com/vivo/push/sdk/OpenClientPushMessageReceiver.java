// Stand-in for OpenClientPushMessageReceiver of the vivo push SDK (com.vivo.push), which no registry here
// serves: the receiver the app declares for vivo push messages (the program adds nothing to it).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
