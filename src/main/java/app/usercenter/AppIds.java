/*
 * Copies view ids of the settings screens from the app's R class into this package, so settings
 * code reads them from here. Each constant simply mirrors the R.id field of the same name.
 */
package app.usercenter;

import ai.ralnerel.eachchat.R;

/**
 * View ids of the settings screens, named as their callers use them.
 */
public final class AppIds {
    public static final int auto_accept_invite_sv = R.id.auto_accept_invite_sv;
    public static final int btn_sign_out = R.id.btn_sign_out;
    public static final int layout_about = R.id.layout_about;
    public static final int layout_account_management = R.id.layout_account_management;
    public static final int layout_cache_clear = R.id.layout_cache_clear;
    public static final int layout_languages = R.id.layout_languages;
    public static final int layout_profile = R.id.layout_profile;
    public static final int layout_security_privacy = R.id.layout_security_privacy;
    public static final int layout_text_size = R.id.layout_text_size;
    public static final int layout_version_update = R.id.layout_version_update;
    public static final int sv_enter_send_message = R.id.sv_enter_send_message;
    public static final int sv_new_message_notification = R.id.sv_new_message_notification;
    public static final int tv_application_info = R.id.tv_application_info;
    public static final int tv_open_source_authority = R.id.tv_open_source_authority;
    public static final int tv_privacy_policy = R.id.tv_privacy_policy;
    /**
     * The capital P mirrors the R.id name, so renaming that id in the layout means changing this
     * field too, or the build fails.
     */
    public static final int tv_third_Party = R.id.tv_third_Party;
    public static final int tv_user_agreements = R.id.tv_user_agreements;
}
