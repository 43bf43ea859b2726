package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import q.g.a.a.a.k.a_2

class SyncStateObserver(val fragment: RoomHomeFragment): Observer<a_2.a_3> {

    override fun onChanged(t: a_2.a_3) {
        if (t is a_2.a_3.a_4) {
            // Only the a_4 state schedules dismissal, 1500 ms later through the recycler view.
            fragment.binding.recyclerView.postDelayed(
                DismissLoadingRunnable(this),
                1500L
            )
        } else {
            val loading = t is a_2.a_3.b_2
        }
    }
}
