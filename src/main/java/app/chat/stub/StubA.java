/*
 * Empty class that declares no fields, methods or constructors.
 */
package app.chat.stub;

public class StubA {
}
