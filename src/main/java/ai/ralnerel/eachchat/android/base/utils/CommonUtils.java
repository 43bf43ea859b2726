package ai.ralnerel.eachchat.android.base.utils;

import java.util.List;

public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The items joined by commas (the stores split such columns on commas); null items are left out.
     */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** This device's Android id (Settings.Secure.ANDROID_ID). */
    public static String getAndroidId() {
        return android.provider.Settings.Secure.getString(app.resources.AppGlobals.getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
}
