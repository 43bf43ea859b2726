/*
 * Marker event with no data; receivers act on its type alone.
 */
package ai.ralnerel.eachchat.android.base.event;

public class RefreshUnReadEvent {
}
