/*
 * Declares an empty final class with no fields or methods.
 */
package app.contacts.api;

public final class SyncTypeSwitchMap {

}
