/*
 * Runs paged searches of a server's public room directory and joins a chosen room, posting the
 * outcomes as LiveData actions. search keeps the keyword and the next-batch token across calls, so
 * a first-page call must come before any later-page call.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom.search

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomAction
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsFilter
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse
import org.matrix.android.sdk.api.util.Cancelable

class SearchPublicRoomViewModel : BaseViewModel() {

  /**
   * Sent as the request limit, so each page asks for up to 20 rooms.
   */
  val page = 20
  val action: MutableLiveData<PublicRoomAction> = MutableLiveData<PublicRoomAction>()
  var keyword: String? = null
  /**
   * Paging token from the last successful response; null asks for the first page.
   */
  var since: String? = null
  var searchCancelable: Cancelable? = null

  /**
   * Only a first-page call resets since and stores key; later pages ignore key, so search(true, h,
   * "abc") followed by search(false, h, "xyz") fetches the next page of abc.
   */
  fun search(isLoadFirstPage: Boolean, host: String, key: String?) {
    if (isLoadFirstPage) {
      since = null
      keyword = key
    }
    val filter = PublicRoomsFilter(keyword)
    val params = PublicRoomsParams(page, since, filter)
    // Any request still held is cancelled before its handle is replaced by the new one.
    searchCancelable?.cancel()
    searchCancelable = Service.session.getPublicRooms(host, params, object : MatrixCallback<PublicRoomsResponse> {
      override fun onSuccess(data: PublicRoomsResponse) {
        since = data.nextBatch
        // The second flag is false only for the first page.
        action.postValue(PublicRoomAction.SearchResultAction(data.chunk, !isLoadFirstPage))
      }

      override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        error.postValue(failure)
        action.postValue(PublicRoomAction.SearchError(""))
      }
    })
  }

  fun joinRoom(roomId: String) {
    loading.postValue(true)
    Service.session.joinRoom(roomId, null, emptyList(), object: MatrixCallback<Unit>{
      override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        loading.postValue(false)
        action.postValue(PublicRoomAction.JoinRoomAction(roomId))
      }

      override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        loading.postValue(false)
        error.postValue(failure)
      }
    })
  }
}
