/*
 * On success the returned string is used as a room id to open the "/room/chat" route, and on
 * failure the error is posted to the view model's error LiveData.
 */
package app.contacts.search2

import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback

class RoomNavigationCallback(private val owner: ContactsSearchViewModel) : MatrixCallback<String> {

    override fun onSuccess(data: String) {
        super.onSuccess(data)
        ARouter.getInstance().build("/room/chat").withString("key_room_id", data).navigation()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        owner.error.postValue(failure)
    }

}
