/*
 * Declares a type with no fields or methods beyond the implicit default constructor.
 */
package app.chat.message.state;

public class EmptyMarker {
}
