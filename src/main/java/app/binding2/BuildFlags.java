/*
 * DEBUG is always true, because the parsed literal is the string true.
 */
package app.binding2;

public final class BuildFlags {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
