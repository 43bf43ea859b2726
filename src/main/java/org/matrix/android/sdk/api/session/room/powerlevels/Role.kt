/*
 * Maps a power level to a named role; roles compare by number, so Custom(75) sorts between
 * Moderator and Admin.
 */
package org.matrix.android.sdk.api.session.room.powerlevels

/**
 * The role of a member by power level.
 */
sealed class Role(open val value: Int) : Comparable<Role> {
    object Admin : Role(100)
    object Moderator : Role(50)
    object Default : Role(0)
    data class Custom(override val value: Int) : Role(value)

    override fun compareTo(other: Role): Int = value.compareTo(other.value)

    companion object {
        fun fromValue(value: Int, default: Int = 0): Role = when (value) {
            Admin.value -> Admin
            Moderator.value -> Moderator
            // A level equal to the room's default counts as Default, but 100 and 50 are matched to
            // Admin and Moderator first.
            Default.value, default -> Default
            else -> Custom(value)
        }
    }
}
