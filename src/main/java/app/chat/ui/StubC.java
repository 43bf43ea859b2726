/*
 * Empty class with no members, constructors or methods declared.
 */
package app.chat.ui;

public class StubC {
}
