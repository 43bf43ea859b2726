/*
 * Shows each Throwable emitted by the observed LiveData as a toast, using the activity's error
 * formatter to turn it into readable text.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import app.util.ToastUtils2
import androidx.lifecycle.Observer

class ErrorObserver(private val activity: RoomChatActivity) : Observer<Throwable> {

    override fun onChanged(it: Throwable) {
        onError(it)
    }

    private fun onError(throwable: Throwable) {
        ToastUtils2.show(activity, activity.errorFormatter.toHumanReadable(throwable))
    }
}
