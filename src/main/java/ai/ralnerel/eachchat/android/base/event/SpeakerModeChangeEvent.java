/*
 * Empty event class; the type itself is the only information.
 */
package ai.ralnerel.eachchat.android.base.event;

public class SpeakerModeChangeEvent {
}
