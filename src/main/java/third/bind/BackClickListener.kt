/*
 * Click handler that sends a back press to the fragment's host activity, then reports the click
 * for tracking and swallows any tracking error.
 */
package third.bind

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val fragment: ThirdHomeFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the fragment is detached, activity is null and nothing happens.
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(
                v,
                false
            )
        } catch (e: Throwable) {
        }
    }
}
