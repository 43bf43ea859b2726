package ai.ralnerel.eachchat.android.user.api.bean

/**
 * The answer of GET /api/apps/contacts/v1/contact/setting: whether the organisation tree is open (1) to contacts.
 */
data class ContactSettingsResult(val openOrg: Int = 0)
