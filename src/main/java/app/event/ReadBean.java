/*
 * Has no members, so only its class distinguishes its instances.
 */
package app.event;

public class ReadBean {

}
