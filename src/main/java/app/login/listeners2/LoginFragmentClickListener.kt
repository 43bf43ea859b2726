/*
 * Routes clicks to the login fragment's own onClick, then reports the click to ASMProbeHelp,
 * swallowing any Throwable so a tracker failure does not propagate from the click.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.AbstractLoginFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class LoginFragmentClickListener(@JvmField val fragment: AbstractLoginFragment<*>) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.onClick(view)
    try {
      ASMProbeHelp.getInstance().trackViewOnClick(view, false)
    } catch (e: Throwable) {
    }
  }
}
