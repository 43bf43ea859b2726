package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.sync.SyncState

class SyncStateObserver(val fragment: RoomHomeFragment): Observer<SyncState> {

    override fun onChanged(t: SyncState) {
        if (t is SyncState.Running) {
            // Only the Running state schedules dismissal, 1500 ms later through the recycler view.
            fragment.binding.recyclerView.postDelayed(
                DismissLoadingRunnable(this),
                1500L
            )
        } else {
            val loading = t is SyncState.Idle
        }
    }
}
