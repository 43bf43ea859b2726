/*
 * Declares an empty class with no fields or methods.
 */
package app.encryption;

public class EmptyMarker {
}
