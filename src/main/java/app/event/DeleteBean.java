/*
 * Declares no fields or methods, so instances differ only by their class.
 */
package app.event;

public class DeleteBean {

}
