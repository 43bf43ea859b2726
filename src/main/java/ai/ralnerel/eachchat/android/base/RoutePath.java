/*
 * Holds route path strings used as navigation keys, grouped by their first segment: /app for home
 * and previews, /room for chat screens and room settings, /collection and /contact for services
 * and contact picking. The class only defines constants, and nothing here checks that two paths
 * differ or that a path is registered anywhere.
 */
package ai.ralnerel.eachchat.android.base;

public class RoutePath {
    public static final String HOME = "/app/home";
    public static final String INVITE_DETAIL = "/room/invite";
    public static final String CHAT_DETAIL = "/room/chat";
    public static final String CHAT_SETTING = "/room/setting";
    public static final String CHAT_ROOM_SERVICE = "/room/service";
    public static final String CHAT_MEMBER = "/room/member";

    public static final String CHAT_CREATE_ROOM = "/room/create";
    public static final String CHAT_CHECK_TOPIC = "/room/check/topic";

    public static final String CHAT_ROOM_FILE = "/room/file";

    public static final String FILE_PREVIEW = "/app/preview";
    public static final String VOICE_PREVIEW = "/app/voice/preview";
    public static final String COLLECTION_SERVICE = "/collection/service";

    public static final String CHAT_SETTING_DETAIL = "/room/detail";
    /**
     * The /room/set/ prefix groups editors for single room properties; encryption sits one level
     * deeper, under feature.
     */
    public static final String CHAT_SETTING_ALIAS = "/room/set/alias";
    public static final String CHAT_SETTING_NAME = "/room/set/name";
    public static final String CHAT_SETTING_FEATURE = "/room/set/feature";
    public static final String CHAT_SETTING_ENCRYPTION = "/room/set/feature/encryption";
    public static final String CHAT_SETTING_TOPIC = "/room/set/topic";
    public static final String CHAT_SETTING_SELECT = "/room/set/select";
    public static final String CHAT_MENTION_MEMBER = "/room/chat/mention"; //解析@用

    public static final String CHAT_PUBLIC_ROOM = "/room/publicroom"; //公开群
    public static final String CHAT_PUBLIC_SEARCH = "/room/publicroom/search"; //公开群#判定
    public static final String CHAT_SEARCH_MEMBER = "/room/chat/search";

    public static final String SELECT_CONTACT_SERVICE = "/contact/select/service";
    public static final String SELECT_CONTACT = "/contact/select";
    public static final String SELECTED_CONTACT = "/contact/selected";

}
