package ui.publicroom.join

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.getServerName
import app.resources.AppGlobals
import org.matrix.android.sdk.api.MatrixCallback

/**
 * The public room join screen's model: joins the room through the session, over the room's own server.
 * loading2 turns true once the room is joined and false when the join failed (error then holds why).
 */
class PublicJoinViewModel : BaseViewModel() {

    val loading2 = MutableLiveData<Boolean>()

    fun joinRoom(roomId: String) {
        AppGlobals.config.getCurrentSession()!!.joinRoom(roomId, null, listOf(getServerName(roomId)), object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                loading2.postValue(true)
            }

            override fun onFailure(failure: Throwable) {
                error.postValue(failure)
                loading2.postValue(false)
            }
        })
    }
}
