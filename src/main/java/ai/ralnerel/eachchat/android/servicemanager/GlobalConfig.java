/*
 * Process-wide mutable feature switches; all start off except NEW_VERSION_SEARCH, and any code may
 * reassign them at run time.
 */
package ai.ralnerel.eachchat.android.servicemanager;

public class GlobalConfig {

    public static boolean ANYBOX_ENABLE = false;
    public static boolean CHANNEL_ENABLE = false;
    public static boolean NOTIFY_ENABLE = false;
    public static boolean COLLECTION_ENABLE = false;
    public static boolean MAIL_ENABLE = false;
    public static boolean TEAM_ENABLE = false;
    public static boolean NEW_VERSION_SEARCH = true;
}
