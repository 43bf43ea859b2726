/*
 * Empty event class; receivers get no data beyond its type.
 */
package ai.ralnerel.eachchat.android.base.event;

public class LoginSuccessEvent {
}
