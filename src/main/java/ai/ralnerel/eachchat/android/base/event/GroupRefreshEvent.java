/*
 * Marker event with no fields; only its type is meaningful.
 */
package ai.ralnerel.eachchat.android.base.event;

public class GroupRefreshEvent {
}
