/*
 * Wraps a stored event into a TimelineEvent. The sender's name and avatar come from the room's
 * member state event for that sender, falling back to the session's user record. The event is
 * first handed to the crypto service for decryption.
 */
package org.matrix.android.sdk.internal.session.room

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.timeline.SenderInfo
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.internal.session.DefaultSession
import org.matrix.android.sdk.internal.session.SessionStore
import org.matrix.android.sdk.internal.session.crypto.DefaultCryptoService

/**
 * Gives an event of a room its sender as the room's member state names him.
 */
object TimelineEventMapper {

    /** The event, decrypted when it is encrypted and its room key is known. */
    fun decrypted(session: DefaultSession, event: Event): Event =
            event.also { (session.cryptoService() as DefaultCryptoService).decryptEvent(it) }

    /**
     * unique is false only when another member event carries the same display name, for example
     * two members named Bob. The event id, or the transaction id while the event has no id, gives
     * both eventId and the hashed localId.
     */
    fun map(session: DefaultSession, room: SessionStore.RoomData, event: Event, index: Int = 0): TimelineEvent {
        decrypted(session, event)
        val sender = event.senderId ?: ""
        val member = room.stateEvent(EventType.STATE_ROOM_MEMBER, sender)?.content
        val displayName = member?.get("displayname") as? String ?: session.store.users[sender]?.displayName
        val unique = displayName == null || room.members().count { it.content?.get("displayname") == displayName } <= 1
        val localId = (event.eventId ?: event.unsignedData?.transactionId ?: "").hashCode().toLong()
        return TimelineEvent(
                root = event,
                localId = localId,
                eventId = event.eventId ?: event.unsignedData?.transactionId ?: "",
                displayIndex = index,
                senderInfo = SenderInfo(sender, displayName, unique,
                        member?.get("avatar_url") as? String ?: session.store.users[sender]?.avatarUrl)
        )
    }
}
