/*
 * Declares the member operations a room offers: reading member summaries once or as LiveData,
 * filtered by RoomMemberQueryParams, and sending membership changes. Each change reports through a
 * MatrixCallback and returns a Cancelable, and its reason defaults to null.
 */
package org.matrix.android.sdk.api.session.room.members

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.util.Cancelable

/**
 * The members of a room, and invite, kick, ban, join and leave.
 */
interface MembershipService {

    fun loadRoomMembersIfNeeded(matrixCallback: MatrixCallback<Unit>): Cancelable

    /**
     * The result is nullable, so callers must handle a user id that has no member summary.
     */
    fun getRoomMember(userId: String): RoomMemberSummary?

    fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary>

    fun getRoomMembersLive(queryParams: RoomMemberQueryParams): LiveData<List<RoomMemberSummary>>

    fun invite(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun kick(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun ban(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    /**
     * viaServers defaults to an empty list, so a plain join passes no servers.
     */
    fun join(reason: String? = null, viaServers: List<String> = emptyList(), callback: MatrixCallback<Unit>): Cancelable

    fun leave(reason: String? = null, callback: MatrixCallback<Unit>): Cancelable
}
