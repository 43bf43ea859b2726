package ai.ralnerel.eachchat.android.user.api.bean

/**
 * The obj of a contacts increment reply: updateTime is the cursor to send with the next increment.
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class ContactIncrementResultObject(var updateTime: Long = 0)
