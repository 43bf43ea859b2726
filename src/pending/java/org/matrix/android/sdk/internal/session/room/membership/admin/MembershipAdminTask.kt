/*
 * Declares a task that takes a room, a target user, an optional reason and one of ban, unban or
 * kick, and returns nothing.
 */
package org.matrix.android.sdk.internal.session.room.membership.admin

import org.matrix.android.sdk.internal.task.Task

internal interface MembershipAdminTask : Task<MembershipAdminTask.Params, Unit> {

    data class Params(
            val type: Type,
            val roomId: String,
            val userId: String,
            val reason: String?
    )

    enum class Type {
        BAN,
        UNBAN,
        KICK
    }
}
