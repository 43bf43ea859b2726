/*
 * Handles confirm in the unsupported-mode dialog by opening web login for the event's register
 * mode, then reporting the click.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.LoginActivity
import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import android.view.View
import app.login.viewmodel.LoginResult
import com.analysys.allgro.plugin.ASMProbeHelp

class LoginWebClickListener(
    val owner: LoginEventObserver,
    val event: LoginResult
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast requires event to be LoginModeNotSupported, which is what LoginEventObserver
        // passes in.
        owner.activity.addFragment(
            LoginWebFragment.newInstance((event as LoginResult.LoginModeNotSupported).modeRegister),
            LoginWebFragment::class.java.simpleName
        )

        // Analytics errors are swallowed so tracking never breaks the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);


        } catch (t: Throwable) {
        }
    }
}
