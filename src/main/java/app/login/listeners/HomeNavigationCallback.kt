package app.login.listeners

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

/** Closes the login screen once home has been opened. */
class HomeNavigationCallback(private val observer: LoginEventObserver) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        observer.activity.finish()
    }
}
