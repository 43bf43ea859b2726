/*
 * Re-exports layout resource ids as int fields so code can name a layout through this class. Each
 * field holds the id of the layout with the same name.
 */
package app.core;

import ai.ralnerel.eachchat.R;

/**
 * Layout resource ids, named as their callers use them.
 */
public final class LayoutRes {
    /**
     * Fields are kept in alphabetical order. A layout that is added or renamed needs a matching
     * field here, or R.layout will not resolve at build time.
     */
    public static final int dialog_reset_pass = R.layout.dialog_reset_pass;
    public static final int fragment_login = R.layout.fragment_login;
    public static final int fragment_login_start = R.layout.fragment_login_start;
    public static final int fragment_reset_password = R.layout.fragment_reset_password;
    public static final int fragment_reset_password_success = R.layout.fragment_reset_password_success;
    public static final int include_login_account_password = R.layout.include_login_account_password;
    public static final int include_login_center = R.layout.include_login_center;
    public static final int include_login_email = R.layout.include_login_email;
    public static final int include_login_mobile = R.layout.include_login_mobile;
    public static final int item_org_search = R.layout.item_org_search;
}
