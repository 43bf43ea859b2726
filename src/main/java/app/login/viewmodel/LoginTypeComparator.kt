/*
 * Orders login type strings ascending by their index in LoginTypes.
 */
package app.login.viewmodel

object LoginTypeComparator : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        return LoginTypes.loginTypeIndex(lhs) - LoginTypes.loginTypeIndex(rhs)
    }
}
