package ai.ralnerel.eachchat.android.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state as of the last connectivity broadcast: NetChangeReceiver resets it
 * before it posts NetworkChangeEvent.
 */
public final class NetworkUtils {

    /** Whether a network was connected at the last reset. */
    public static volatile boolean connected;

    private NetworkUtils() {
    }

    public static void reset(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }
}
