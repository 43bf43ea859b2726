package app.chat.room

import app.router.ContactNavigator

/** A tapped sender avatar (ChatItemClickListener): the sender's contact card. */
object KeyVerifier {
    fun show(userId: String, displayName: String?, avatarUrl: String?) = ContactNavigator.openContactInfo(userId)
}
