package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailHomeFragment
import android.view.View
import app.usercenter.accounts.threepid.ThreePidEvent
import com.analysys.allgro.plugin.ASMProbeHelp

class AddEmailClickListener(val fragment: EmailHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // no bound e-mail yet: open the e-mail home, otherwise confirm the first bound address
        fragment.viewModel.pendingEmails.value.let {
            // A null list takes the same path as an empty one.
            if (it.isNullOrEmpty()) {
                fragment.viewModel.events.setValue(ThreePidEvent.ShowEmailHome)
            } else {
                fragment.viewModel.events.setValue(ThreePidEvent.BindEmailConfirm(fragment.viewModel.pendingEmails.value?.get(0)?.value!!))
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
