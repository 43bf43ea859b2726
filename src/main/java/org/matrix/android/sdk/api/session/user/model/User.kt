package org.matrix.android.sdk.api.session.user.model

/**
 * A Matrix user as the profile or the rooms tell it.
 */
data class User(
        val userId: String,
        val displayName: String? = null,
        val avatarUrl: String? = null
) {
    /** The display name, else the Matrix id. */
    fun getBestName(): String = displayName?.takeIf { it.isNotEmpty() } ?: userId
}
