/*
 * Swaps the security fragment container by stage. FinalStage shows the active sessions list, and
 * any other stage shows the security home fragment with custom animations.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyActivity
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import androidx.lifecycle.Observer
import app.base.addFragmentInContainer
import app.usercenter.AnimResources
import app.usercenter.ResourceIds

class SecurityNavigationObserver(private val activity: SecurityPrivacyActivity) : Observer<Stage> {
    override fun onChanged(it: Stage) {
        if (it is Stage.FinalStage) {
            activity.addFragmentInContainer(ResourceIds.fragment_container_security, ActiveSessionsFragment())
        } else {
            // The home fragment transaction is skipped while the activity is finishing.
            if (activity.isFinishing) return
            activity.addFragmentInContainer(
                ResourceIds.fragment_container_security,
                SecurityPrivacyHomeFragment(),
                false
            ) {
                // Enter and pop-enter have no animation; exit slides to the left and pop-exit
                // slides to the right.
                it.setCustomAnimations(
                    AnimResources.anim_no,
                    AnimResources.exit_to_left,
                    AnimResources.anim_no,
                    AnimResources.exit_to_right
                )
            }
        }
    }
}
