/*
 * Marker event with no payload, so its class alone carries the signal.
 */
package ai.ralnerel.eachchat.android.team.android.event;

public class UpdateConversationEvent {
}
