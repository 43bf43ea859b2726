/*
 * Marker event without fields; the type carries the whole message.
 */
package ai.ralnerel.eachchat.android.base.event;

public class NetworkChangeEvent {
}
