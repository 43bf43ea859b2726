package org.matrix.android.sdk.api.util

/**
 * Something of Matrix that the program shows by id, name and avatar (a mention in the composer).
 */
sealed class MatrixItem(open val id: String, open val displayName: String?, open val avatarUrl: String?) {
    data class UserItem(override val id: String, override val displayName: String? = null, override val avatarUrl: String? = null) :
            MatrixItem(id, displayName, avatarUrl)
}
