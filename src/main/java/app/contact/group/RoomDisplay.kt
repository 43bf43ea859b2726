/*
 * Maps a Matrix room summary, possibly null, to the list-row and invite-row display models, and a
 * null summary gives an empty placeholder. The list row carries a title highlighted against the
 * search word, plus a sort position. For direct invites, the inviter's resolved name and avatar
 * stand in for the room's own.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import ai.ralnerel.eachchat.android.kt.models.nameFromMatrixId
import app.base.buildHighlightedSpannable
import app.contacts.dao.ContactsRepository
import app.contacts.store.UserStoreHelper
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.RoomSummary

fun RoomSummary?.toRoomListDisplay(searchWord: String?, sortIndex: Int): RoomListDisplay {
    if (this == null) {
        return RoomListDisplay("", "", "", false)
    } else {
        val title = buildHighlightedSpannable(displayName, searchWord)
        return RoomListDisplay(roomId, title, avatarUrl, isEncrypted, sortIndex)
    }
}

fun RoomSummary?.toRoomInviteDisplay(session: Session?, contactDao: ContactsRepository): RoomInviteDisplay {
    if (this == null) {
        return RoomInviteDisplay("", "", "", false, false, null).apply { isSelected = false }
    }
    val title = if (isEncrypted) {
        "<font color='#24B36B'>" + this.displayName + "</font>"
    } else {
        this.displayName
    }

    var avatar: String? = null
    var name: String = ""
    val roomDescMatrixId = this.inviterId
    // Without an inviter id, the name stays empty and the avatar null, so a direct invite then
    // shows neither.
    if (roomDescMatrixId != null) {
        val matrixProfileInfo = session?.getUser(roomDescMatrixId)
        avatar = matrixProfileInfo?.avatarUrl
        val contact = contactDao.findByMatrixId(roomDescMatrixId)
        // A source is used only if it gives a non-empty name: local contact, then stored user
        // details, then the server profile, then a name derived from the id.
        name = contact?.displayName?.takeIf { it.isNotEmpty() }
            ?: UserStoreHelper.getUserByMatrixIdWithDetails(roomDescMatrixId, false, false)?.displayName?.takeIf { it.isNotEmpty() }
            ?: matrixProfileInfo?.displayName?.takeIf { it.isNotEmpty() }
            ?: roomDescMatrixId.nameFromMatrixId().orEmpty()
    }
    return RoomInviteDisplay(
        this.roomId,
        if (this.isDirect) {
            name
        } else {
            title
        },
        if (this.isDirect) {
            avatar
        } else {
            this.avatarUrl
        },
        this.isEncrypted,
        isDM = this.isDirect,
        matrixId = this.inviterId,
        roomAlias = this.canonicalAlias,
        topic = this.topic,
    ).apply {
        // These are set for group invites too, where they hold the inviter's name while the title
        // shows the room name.
        userName = name
        inviterName = name
        isSelected = false
    }
}
