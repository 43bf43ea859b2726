package ai.ralnerel.eachchat.android.user.api.bean

/**
 * The body of the contact-room calls (POST and DELETE /api/apps/contacts/v1/contact/room): the group room saved to
 * or removed from the user's contacts.
 */
data class ContactRoomBean(val roomId: String)
