/*
 * Handles an unbind tap on one phone row by opening the fragment's delete confirmation dialog. It
 * keeps the row's data so the confirm step can delete the right number.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.identity.ThreePid

class UnbindClickListener(
  val phone: ThreePid.Msisdn,
  val position: Int,
  val owner: BindPhonesObserver,
    private val phones: List<ThreePid.Msisdn>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog's confirm action wraps this listener, so it can read phone and owner later.
        owner.fragment.showDeleteDialog(UnbindConfirmListener(this))
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
        }
    }
}
