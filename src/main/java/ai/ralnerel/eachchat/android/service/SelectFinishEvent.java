/*
 * Carries no data, so only its type can mean anything.
 */
package ai.ralnerel.eachchat.android.service;

public class SelectFinishEvent {
}
