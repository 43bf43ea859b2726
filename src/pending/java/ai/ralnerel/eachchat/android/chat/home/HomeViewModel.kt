/*
 * Backs the home screen. It exposes a live list of room summaries and creates, joins, leaves and
 * invites to rooms. The session is copied from Service.session when the ViewModel is built.
 * Rx-based calls store their subscriptions in one CompositeDisposable that only clear releases.
 * Callback-based calls pass results straight to the caller's callback.
 */
package ai.ralnerel.eachchat.android.chat.home

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.rx.rx
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class HomeViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Read at construction, so Service.init must already have set the session or this throws.
     */
    var session =Service.session

    /**
     * Looked up through ARouter on first use and cast to the service interface.
     */
    private val myRoomService by lazy {
      ARouter.getInstance().build("/room/service").navigation() as EachChatRoomService
    }

    fun observeRooms(): LiveData<List<RoomSummary>> {
        // Only rooms the user has joined or is invited to are listed.
        val queryParams = roomSummaryQueryParams {
            memberships = listOf(Membership.JOIN, Membership.INVITE)
        }

        return session.getRoomSummariesLive(queryParams)
    }

    /**
     * Creates a room named "Test" with two fixed invitees. The result is discarded, and the
     * subscription is kept only so that clear can dispose it.
     */
    fun createRoom() {
        val createRoomParams = CreateRoomParams()
        createRoomParams.invitedUserIds.add("@user01:matrix.example")
        createRoomParams.invitedUserIds.add("@test01:matrix.example")

        createRoomParams.name = "Test"
        val disposable = session.rx().createRoom(createRoomParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        disposables.add(disposable)
    }

    fun createEncryptedRoom() {
        val createRoomParams = CreateRoomParams()
        createRoomParams.invitedUserIds.add("@user01:matrix.example")
        createRoomParams.invitedUserIds.add("@test01:matrix.example")
        // Turns on end-to-end encryption for the new room.
        createRoomParams.enableEncryption()
        createRoomParams.name = "Test Encrypted Room"
        val disposable = session.rx().createRoom(createRoomParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        disposables.add(disposable)
    }

    /**
     * Joins with no reason and no via servers. Both overrides defer to the interface defaults.
     */
    fun joinRoom(roomId: String) {
        session.joinRoom(roomId, null, listOf(),object: MatrixCallback<Unit>{
            override fun onSuccess(data: Unit) {
                super.onSuccess(data)
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
            }
        })
    }

    /**
     * For a direct chat only userIds[0] is used, so an empty list throws
     * IndexOutOfBoundsException.
     */
    fun createRoom(isDirect:Boolean,userIds:List<String>,callback: MatrixCallback<in String>) {
        if (myRoomService == null){
            callback.onFailure(Throwable("service is null"))
            return
        }

        if (isDirect)
            myRoomService.startDirectChat(userIds[0],callback)
        else
            myRoomService.createGroupChat(userIds,callback)
    }



    /**
     * Invites a fixed user to a fixed room, and only when the session knows that room.
     */
    fun invite2Room() {
        val room = session.getRoom("!exampleroom:matrix.example")
        if (room != null) {
            val disposable = room.rx().invite("@user02:matrix.example")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            disposables.add(disposable)
        }
    }

    /**
     * After dispose, any subscription added later is disposed at once.
     */
    fun clear() {
        disposables.dispose()
    }

    fun joinRoom(roomId:String,callback: MatrixCallback<in Unit>) {
        session.joinRoom(roomId, null, listOf(),callback)
    }

    fun leaveRoom(roomId:String,callback: MatrixCallback<in Unit>) {
        // If the session does not know the room, nothing happens and the callback is never called.
        session.getRoom(roomId)?.leave(null,callback)
    }
}
