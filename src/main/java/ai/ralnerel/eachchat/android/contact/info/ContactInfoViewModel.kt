package ai.ralnerel.eachchat.android.contact.info

/**
 * Codes telling a user entry from a contact entry.
 */
const val TYPE_USER = 0
const val TYPE_CONTACT = 1
