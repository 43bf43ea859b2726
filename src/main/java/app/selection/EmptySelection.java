/*
 * Declares an empty class with no fields or methods.
 */
package app.selection;

public class EmptySelection {

}
