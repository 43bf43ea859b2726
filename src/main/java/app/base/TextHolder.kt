/*
 * Holds a mutable, nullable text and hint, both initially empty.
 */
package app.base

class TextHolder {
    var text: String? = ""
    var hint: String? = ""
}
