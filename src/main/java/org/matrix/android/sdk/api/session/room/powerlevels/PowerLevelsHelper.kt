/*
 * Turns a room's power-levels content into per-user checks. Each check finds the user's level
 * (their own entry, else usersDefault) and compares it with one threshold from the same content.
 */
package org.matrix.android.sdk.api.session.room.powerlevels

import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent

/**
 * Answers power-level questions from the content of m.room.power_levels.
 */
class PowerLevelsHelper(private val powerLevelsContent: PowerLevelsContent) {

    /**
     * A user listed in users keeps that level even when it is below usersDefault. Only an unlisted
     * user falls back to usersDefault.
     */
    fun getUserPowerLevelValue(userId: String): Int =
            powerLevelsContent.users[userId] ?: powerLevelsContent.usersDefault

    fun getUserRole(userId: String): Role =
            Role.fromValue(getUserPowerLevelValue(userId), powerLevelsContent.usersDefault)

    /** Whether the user may send this event (a state event when isState). */
    fun isUserAllowedToSend(userId: String, isState: Boolean, eventType: String?): Boolean {
        // A per-type entry wins: events["m.room.name"] = 50 requires 50 whether or not isState. An
        // unlisted or null type uses stateDefault or eventsDefault.
        val required = eventType?.let { powerLevelsContent.events[it] }
                ?: if (isState) powerLevelsContent.stateDefault else powerLevelsContent.eventsDefault
        return getUserPowerLevelValue(userId) >= required
    }

    fun isUserAbleToInvite(userId: String) = getUserPowerLevelValue(userId) >= powerLevelsContent.invite

    fun isUserAbleToKick(userId: String) = getUserPowerLevelValue(userId) >= powerLevelsContent.kick

    fun isUserAbleToBan(userId: String) = getUserPowerLevelValue(userId) >= powerLevelsContent.ban

    fun isUserAbleToRedact(userId: String) = getUserPowerLevelValue(userId) >= powerLevelsContent.redact
}
