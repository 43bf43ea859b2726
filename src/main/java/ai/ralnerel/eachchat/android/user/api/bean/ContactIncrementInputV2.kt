package ai.ralnerel.eachchat.android.user.api.bean

/**
 * The body of ContactServiceV2.incrementContactsV2: the contacts changed after updateTime (the
 * cursor of the last reply, 0 for all of them) are asked for.
 */
data class ContactIncrementInputV2(var updateTime: Long = 0)
