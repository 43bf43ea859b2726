/*
 * Implements the room service that starts direct chats and creates group rooms through the Matrix
 * session held by MatrixHolder. Each method first fetches the session and reports any failure to
 * the caller's callback. When no request is started it returns null. Otherwise it returns the
 * Cancelable from createRoom, whose result the SDK sends to the same callback as the new room id.
 */
package ai.ralnerel.eachchat.android.chat

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.util.Cancelable

/**
 * Registered with ARouter under this path, which HomeViewModel uses to look the service up.
 */
@Route(path = "/room/service")
class EachChatRoomServiceImpl : EachChatRoomService {

    /**
     * Needs no setup, and the context is ignored.
     */
    override fun init(context: Context?) {

    }

    override fun startDirectChat(matrixId: String?,callback: MatrixCallback<in String>): Cancelable? {
        if (matrixId.isNullOrEmpty()){
            callback.onFailure(Throwable("matrixId is null"))
            return null
        }

        val session = MatrixHolder.getInstance(BaseModule.getContext()).session
        if (session == null){
            callback.onFailure(Throwable("session is null"))
            return null
        }

        val params = CreateRoomParams()
        // The result is handed to a String callback, so a non-empty value is the id of an existing
        // direct room.
        val list = session.getExistingDirectRoomWithUser(matrixId!!)

        // Reuse an existing direct room with this user if there is one
        if (!list.isNullOrEmpty()){
            callback.onSuccess(list!!)
            // The callback has already fired synchronously, so there is no pending request to
            // return.
            return null
        }

        params.invitedUserIds.add(matrixId)
        // Marks the new room as a direct chat with the single invitee.
        params.setDirectMessage()
        return session.createRoom(params, callback)
    }

    /**
     * An empty list is not rejected, so the room is created with no invitees.
     */
    override fun createGroupChat(matrixIds: List<String>, callback: MatrixCallback<in String>): Cancelable? {
        val session = MatrixHolder.getInstance(BaseModule.getContext()).session
        if (session == null){
            callback.onFailure(Throwable("session is null"))
            return null
        }

        val params = CreateRoomParams()

        params.invitedUserIds.addAll(matrixIds)
        // Drops the current user from the invite list so the creator does not invite themselves,
        // so ["@a", myId] becomes ["@a"].
        if (params.invitedUserIds.contains(session.myUserId)){
            params.invitedUserIds.remove(session.myUserId)
        }
        return session.createRoom(params, callback)
    }
}
