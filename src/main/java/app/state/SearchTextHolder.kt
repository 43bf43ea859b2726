/*
 * Holds a mutable search string, empty until it is set.
 */
package app.state

class SearchTextHolder {
    var text: String = ""
}
