package ai.ralnerel.eachchat.android.user.api.login

/**
 * enable turns the organisation's IM features on. Video and audio each have an on/off switch beside a
 * Long limit; units aren't stated.
 */
data class IMConfig(
    val enable: Boolean,
    val videoSwitch: Boolean,
    val audioSwitch: Boolean,
    val videoLimit: Long,
    val uploadLimit: Long,
    val audioLimit: Long
)
