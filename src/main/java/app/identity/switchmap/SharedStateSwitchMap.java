/*
 * Declares an empty final class SharedStateSwitchMap with no members.
 */
package app.identity.switchmap;

public final class SharedStateSwitchMap {
}
