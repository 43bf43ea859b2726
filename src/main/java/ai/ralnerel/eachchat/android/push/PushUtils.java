package ai.ralnerel.eachchat.android.push;

import app.push.PushMessageHelper;

public final class PushUtils {

    private PushUtils() {
    }

    /** Binds this device to the vendor's registration id: the id is kept as the push token. */
    public static void bindDevice(String registerId) {
        PushMessageHelper.saveToken(registerId);
    }
}
