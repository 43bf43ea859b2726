/*
 * Re-exports string resource ids as int fields, one per string. Each field is named after the
 * string it holds the id of, so an id here can be passed wherever Android takes a string resource
 * id.
 */
package app.core;

import ai.ralnerel.eachchat.R;

/**
 * String resource ids, named as their callers use them.
 */
public final class StringRes {
    /**
     * Fields are kept in alphabetical order of the resource name, and a new string gets its field
     * in the matching place.
     */
    public static final int access_to_org = R.string.access_to_org;
    public static final int back = R.string.back;
    public static final int btn_login_with_account = R.string.btn_login_with_account;
    public static final int click_to_reload = R.string.click_to_reload;
    public static final int confirm = R.string.confirm;
    public static final int continue_down = R.string.continue_down;
    public static final int hint = R.string.hint;
    public static final int incorrect_email = R.string.incorrect_email;
    public static final int incorrect_phone = R.string.incorrect_phone;
    public static final int input_login_org_name = R.string.input_login_org_name;
    public static final int login_pass_hint = R.string.login_pass_hint;
    /**
     * Long names stay exactly as the resource has them, since each field must name an R.string
     * entry that exists or the build fails.
     */
    public static final int login_reset_password_mail_confirmation_notice = R.string.login_reset_password_mail_confirmation_notice;
    public static final int login_reset_password_warning_content = R.string.login_reset_password_warning_content;
    public static final int org_user_account_hint = R.string.org_user_account_hint;
    public static final int phone_number_hint = R.string.phone_number_hint;
    public static final int privacy_tips = R.string.privacy_tips;
    public static final int resend = R.string.resend;
    /**
     * Only the id is stored here, and any format arguments the string takes are supplied where it
     * is resolved, not in this class.
     */
    public static final int resend_code_with_seconds = R.string.resend_code_with_seconds;
    public static final int reset_pass_btn_i_have_read = R.string.reset_pass_btn_i_have_read;
    public static final int search_org_no_result = R.string.search_org_no_result;
    public static final int searching_tips = R.string.searching_tips;
    public static final int security_warning_info = R.string.security_warning_info;
    public static final int send_success = R.string.send_success;
    public static final int subtitle_bind_each_chat_account = R.string.subtitle_bind_each_chat_account;
    public static final int subtitle_login_via_email = R.string.subtitle_login_via_email;
    public static final int subtitle_login_via_mobile_phone = R.string.subtitle_login_via_mobile_phone;
    public static final int title_bind_each_chat = R.string.title_bind_each_chat;
    public static final int title_login_with_account = R.string.title_login_with_account;
    public static final int title_login_with_email = R.string.title_login_with_email;
    public static final int title_login_with_sms = R.string.title_login_with_sms;
    public static final int toast_wechat_not_install = R.string.toast_wechat_not_install;
    public static final int user_account_hint = R.string.user_account_hint;
    public static final int user_email_hint = R.string.user_email_hint;
    public static final int verification_code_hint = R.string.verification_code_hint;
    /**
     * These are plain resource ids assigned at build time, so their values can differ between
     * builds and are not to be stored or compared across builds.
     */
    public static final int warning = R.string.warning;
}
