/*
 * Holds int constants; string_count and Playback_failed are passed as string resource IDs to
 * getString and Toast.makeText in this package.
 */
package preview.ui;

public final class PreviewStringRes {
    public static final int Playback_failed                  = 2131755008;
    public static final int app_name                         = 2131755112;
    public static final int status_bar_notification_info_overflow = 2131756479;
    public static final int string_count                     = 2131756487;
}
