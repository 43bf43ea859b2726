/*
 * Empty marker event; nothing is carried beyond its type.
 */
package ai.ralnerel.eachchat.android.base.event;

public class PullDownEvent {
}
