/*
 * Holds two integer menu resource identifiers as public compile-time constants.
 */
package app.attachment;

public final class MenuIds {
    public static final int ucrop_menu_activity = 2131492865;
    public static final int text_menu = 2131492864;
}
