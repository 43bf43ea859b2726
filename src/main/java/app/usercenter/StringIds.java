/*
 * Declares eight consecutive int constants, 0x7f0e0000 to 0x7f0e0007, with names in sorted order.
 */
package app.usercenter;

public final class StringIds {
    /**
     * The upper half 0x7f0e differs from DrawableIds' 0x7f0d, so no id here equals a drawable id.
     */
    public static final int login_error_limit_exceeded_retry_after = 0x7f0e0000;
    public static final int mtrl_badge_content_description = 0x7f0e0001;
    public static final int notice_room_aliases_added = 0x7f0e0002;
    public static final int notice_room_aliases_added_by_you = 0x7f0e0003;
    public static final int notice_room_aliases_removed = 0x7f0e0004;
    public static final int notice_room_aliases_removed_by_you = 0x7f0e0005;
    public static final int room_displayname_three_and_more_members = 0x7f0e0006;
    public static final int settings_active_sessions_count = 0x7f0e0007;
}
