/*
 * Empty marker event; its type alone is the signal, with no data.
 */
package ai.ralnerel.eachchat.android.base.event;

public class ForwardTopicEvent {
}
