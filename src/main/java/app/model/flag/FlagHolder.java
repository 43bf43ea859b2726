/*
 * Has no members, so only its class distinguishes its instances.
 */
package app.model.flag;

public class FlagHolder {
}
