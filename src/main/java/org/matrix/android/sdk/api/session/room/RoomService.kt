package org.matrix.android.sdk.api.session.room

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse
import org.matrix.android.sdk.api.util.Cancelable

/**
 * The session's rooms: lookup, summaries, creation, joining and the public directory.
 */
interface RoomService {

    fun getRoom(roomId: String): Room?

    /** The summary of a room by id or alias. */
    fun getRoomSummary(roomIdOrAlias: String): RoomSummary?

    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary>

    fun getRoomSummariesLive(queryParams: RoomSummaryQueryParams): LiveData<List<RoomSummary>>

    /** Creates a room; the callback gets its id. */
    fun createRoom(createRoomParams: CreateRoomParams, callback: MatrixCallback<String>): Cancelable

    fun joinRoom(roomIdOrAlias: String, reason: String? = null, viaServers: List<String> = emptyList(), callback: MatrixCallback<Unit>): Cancelable

    /** The id of a direct room with that user that I am in, or null. */
    fun getExistingDirectRoomWithUser(otherUserId: String): String?

    /** A page of a room directory; server null or empty means my homeserver. */
    fun getPublicRooms(server: String?, publicRoomsParams: PublicRoomsParams, callback: MatrixCallback<PublicRoomsResponse>): Cancelable
}
