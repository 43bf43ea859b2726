/*
 * Holds a mutable input string, starting empty until assigned.
 */
package app.state

class InputTextHolder {
    var text: String = ""
}
