package ai.ralnerel.eachchat.android.user.api.login

/**
 * Video and audio each have an on/off switch beside a Long limit; units aren't stated.
 */
data class IMConfig(
    val videoSwitch: Boolean,
    val audioSwitch: Boolean,
    val videoLimit: Long,
    val uploadLimit: Long,
    val audioLimit: Long
)
