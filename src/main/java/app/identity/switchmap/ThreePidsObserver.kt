/*
 * Forwards every new address list to submitThreePids, which asks the identity service for their
 * share status; empty lists are dropped there.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import androidx.lifecycle.Observer

class ThreePidsObserver(val fragment: FindMeHomeFragment) : Observer<List<org.matrix.android.sdk.api.session.identity.ThreePid>> {
    override fun onChanged(threePids: List<org.matrix.android.sdk.api.session.identity.ThreePid>) {
        (fragment.viewModel.submitThreePids(threePids))
    }
}
