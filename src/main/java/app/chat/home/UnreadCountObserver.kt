/*
 * On each change it reads the view model's current unread count, not the emitted value, and posts
 * it on the event bus inside a new UnreadCounter. Nothing is posted while that value is null.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import app.model.unread.UnreadCounter
import org.greenrobot.eventbus.EventBus

class UnreadCountObserver(private val fragment: RoomHomeFragment): Observer<Int> {
    override fun onChanged(it: Int) {
        val counter = UnreadCounter()
        if (fragment.viewModel.unreadCount.value != null) {
            counter.unreadCount = fragment.viewModel.unreadCount.value!!.toInt()
            EventBus.getDefault().post(counter)
        }
    }
}
