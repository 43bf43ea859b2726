/*
 * Click handler that asks the fragment's viewModel to unbind the "alipay" account, then reports
 * the click to ASMProbeHelp and ignores any error from that report.
 */
package third.bind

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class AlipayBindClickListener(private val fragment: ThirdHomeFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.unbindAccount("alipay")
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(
                v,
                false
            )
        } catch (e: Throwable) {
        }
    }
}
