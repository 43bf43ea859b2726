/*
 * On each connectivity-change broadcast, calls NetworkUtils.reset with the receiving context and
 * then posts a new NetworkChangeEvent on the default EventBus, so subscribers hear of the change
 * after the reset has run.
 */
package ai.ralnerel.eachchat.android.base.receiver;

import ai.ralnerel.eachchat.android.base.event.NetworkChangeEvent;
import ai.ralnerel.eachchat.android.base.utils.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;

public class NetChangeReceiver extends BroadcastReceiver {

    public static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        NetworkUtils.reset(context);
        EventBus.getDefault().post(new NetworkChangeEvent());
    }

}
