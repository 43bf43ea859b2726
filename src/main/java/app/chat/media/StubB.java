/*
 * Empty class that declares no fields, methods or constructors.
 */
package app.chat.media;

public class StubB {
}
