package ai.ralnerel.eachchat.android.user.api.bean

/**
 * The answer of adding or updating a contact: the stored contact's id and its change time.
 */
data class ContactIncrementBean(val id: String? = null, val updateTimestamp: Long? = null)
