package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import androidx.lifecycle.Observer

class ThreePidsObserver(val fragment: FindMeHomeFragment) : Observer<List<q.g.a.a.a.k.k.d_2>> {
    /**
     * A null or empty list is ignored by submitThreePids, so no lookup runs.
     */
    override fun onChanged(threePids: List<q.g.a.a.a.k.k.d_2>) {
        (FindMeHomeFragment.accessViewModel(fragment).submitThreePids(threePids))
    }
}
