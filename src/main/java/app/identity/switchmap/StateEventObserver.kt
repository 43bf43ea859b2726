/*
 * Re-queries share status when a RefreshShareStatus arrives, using the latest address list; other
 * statuses are ignored, and a missing list makes submitThreePids do nothing.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import androidx.lifecycle.Observer

class StateEventObserver(val fragment: FindMeHomeFragment) : Observer<ShareStatus> {
    override fun onChanged(status: ShareStatus) {
        if (status is ShareStatus.RefreshShareStatus) {
            val viewModel = fragment.viewModel
            viewModel.submitThreePids(viewModel.threePids?.value)
        }
    }
}
