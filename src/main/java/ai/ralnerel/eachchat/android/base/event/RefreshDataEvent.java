/*
 * Fieldless event class; its type alone tells receivers what happened.
 */
package ai.ralnerel.eachchat.android.base.event;

public class RefreshDataEvent {
}
