package ai.ralnerel.eachchat.android.base.net;

import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The addresses of the servers the app talks to: the GMS server, the Matrix homeserver, the
 * identity server and the MQTT broker. Each is a setting: the value the app stored (at login, from
 * the organisation's configuration), else the system property named below, else the built-in
 * address. Runs and tests on this machine set the system properties to loopback addresses.
 */
public final class NetConstant {

    /** System properties that override the built-in addresses. */
    public static final String GMS_PROPERTY = "eachchat.gms.url";
    public static final String HOME_SERVER_PROPERTY = "eachchat.homeserver.url";
    public static final String MQTT_PROPERTY = "eachchat.mqtt.url";
    /** The MQTT broker's login, for a broker that asks for one; none is built in. */
    public static final String MQTT_USER_PROPERTY = "eachchat.mqtt.user";
    public static final String MQTT_PASSWORD_PROPERTY = "eachchat.mqtt.password";

    private static final String GMS_KEY = "net_gms_url";
    /** The key under which the login screens already keep the homeserver. */
    private static final String HOME_SERVER_KEY = "home_server_url";
    private static final String IDENTITY_SERVER_KEY = "net_identity_server_url";
    private static final String MQTT_KEY = "net_mqtt_url";

    private static final String DEFAULT_GMS = "https://gms.example";
    private static final String DEFAULT_HOME_SERVER = "https://matrix.homeserver.example";
    private static final String DEFAULT_MQTT = "tcp://mqtt.example";

    private NetConstant() {
    }

    private static String setting(String key, String property, String builtIn) {
        String stored = SPUtils.get(key, "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String overridden = System.getProperty(property);
        if (!TextUtils.isEmpty(overridden)) {
            return overridden;
        }
        return builtIn;
    }

    // The GMS server. The login hands its address over as the organisation's entry, its service
    // address or the app server's host; all of them name the one GMS server.

    public static void setServerHost(String url) {
        SPUtils.put(GMS_KEY, url);
    }

    public static void setEntryUrl(String url) {
        SPUtils.put(GMS_KEY, url);
    }

    public static void setServiceUrl(String url) {
        SPUtils.put(GMS_KEY, url);
    }

    /** The GMS address with its scheme (https when none was given) and without a trailing slash. */
    public static String getServerHostWithProtocol() {
        String url = setting(GMS_KEY, GMS_PROPERTY, DEFAULT_GMS).trim();
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static String baseUrl() {
        return getServerHostWithProtocol();
    }

    /** Where a file of a team conversation is fetched from (the teams API of the GMS server). */
    public static String getConversationFileUrl(int conversationId, long fileId) {
        return baseUrl() + "/api/apps/teams/v1/conversation/" + conversationId + "/file/" + fileId;
    }

    /** Where a file of an IM chat message is fetched from: its timeline (message) id and the file key the upload returned. */
    public static String getFileUrl(String timelineId, String fileUrl) {
        return baseUrl() + "/api/apps/im/v1/message/" + timelineId + "/file/" + fileUrl;
    }

    /** The sizes the IM file service serves an image in. */
    public enum ImageType {
        THUMBNAIL
    }

    /** Where an image (or file) of an IM message is fetched from: the message's timeline and the file's path. */
    public static String getImageUrl(String timelineId, String path) {
        return getFileUrl(timelineId, path);
    }

    /** The same image in the given size. */
    public static String getImageUrl(String timelineId, ImageType type, String path) {
        return getFileUrl(timelineId, type.name().toLowerCase(Locale.ROOT) + "/" + path);
    }

    /** Whether a GMS server is configured, which the contacts and collection tabs need. */
    public static boolean isAppValid() {
        return !TextUtils.isEmpty(setting(GMS_KEY, GMS_PROPERTY, DEFAULT_GMS).trim());
    }

    // The Matrix homeserver and the identity server

    public static void setHomeServerUrl(String url) {
        SPUtils.put(HOME_SERVER_KEY, url);
    }

    public static String homeServerUrl() {
        return setting(HOME_SERVER_KEY, HOME_SERVER_PROPERTY, DEFAULT_HOME_SERVER);
    }

    public static void setIdentityServerUrl(String url) {
        SPUtils.put(IDENTITY_SERVER_KEY, url);
    }

    // The MQTT broker

    public static void setMqttServiceHost(String uri) {
        SPUtils.put(MQTT_KEY, uri);
    }

    public static String getMqttServerUri() {
        return setting(MQTT_KEY, MQTT_PROPERTY, DEFAULT_MQTT);
    }
}
