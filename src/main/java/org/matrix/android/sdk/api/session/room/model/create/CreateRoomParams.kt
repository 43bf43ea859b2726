package org.matrix.android.sdk.api.session.room.model.create

import com.squareup.moshi.Json
import org.matrix.android.sdk.api.session.room.model.RoomDirectoryVisibility

/**
 * What a new room is to be (POST /createRoom).
 */
class CreateRoomParams {
    var visibility: RoomDirectoryVisibility? = null
    var roomAliasName: String? = null
    var name: String? = null
    var topic: String? = null
    val invitedUserIds: MutableList<String> = mutableListOf()
    var preset: CreateRoomPreset? = null
    var isDirect: Boolean? = null
    /** The encryption algorithm of the room, when it is to be encrypted. */
    var algorithm: String? = null
        private set

    fun enableEncryption() {
        algorithm = "m.megolm.v1.aes-sha2"
    }

    /** A direct chat: trusted private preset and is_direct. */
    fun setDirectMessage() {
        preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT
        isDirect = true
    }
}

enum class CreateRoomPreset {
    @Json(name = "private_chat") PRESET_PRIVATE_CHAT,
    @Json(name = "public_chat") PRESET_PUBLIC_CHAT,
    @Json(name = "trusted_private_chat") PRESET_TRUSTED_PRIVATE_CHAT
}
