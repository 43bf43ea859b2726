package org.matrix.android.sdk.api

/**
 * The shapes of Matrix identifiers.
 */
object MatrixPatterns {

    // @localpart:server, the localpart any printable ASCII but ':', the server a host name or address and a port
    private val USER_ID = Regex("^@[\\x21-\\x39\\x3B-\\x7E]+:(\\[[0-9A-Fa-f:.]+]|[A-Za-z0-9.\\-]+)(:[0-9]{1,5})?$")

    /** Whether the text is a Matrix user id (@name:server). */
    @JvmStatic
    fun isUserId(str: String?): Boolean = str != null && USER_ID.matches(str)
}
