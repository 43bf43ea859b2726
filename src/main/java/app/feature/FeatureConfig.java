package app.feature;

import ai.ralnerel.eachchat.android.servicemanager.GlobalConfig;

/**
 * The switches of the optional modules, as GlobalConfig sets them.
 */
public final class FeatureConfig {

    private FeatureConfig() {
    }

    public static boolean mailEnabled = GlobalConfig.MAIL_ENABLE;
    public static boolean teamEnabled = GlobalConfig.TEAM_ENABLE;
    public static boolean notifyEnabled = GlobalConfig.NOTIFY_ENABLE;
    public static boolean channelEnabled = GlobalConfig.CHANNEL_ENABLE;
    public static boolean collectionEnabled = GlobalConfig.COLLECTION_ENABLE;
    public static boolean anyboxEnabled = GlobalConfig.ANYBOX_ENABLE;
    /** The newer search (general search, results without a "more" link). */
    public static boolean generalSearchEnabled = GlobalConfig.NEW_VERSION_SEARCH;
    public static boolean enabled = GlobalConfig.NEW_VERSION_SEARCH;
}
