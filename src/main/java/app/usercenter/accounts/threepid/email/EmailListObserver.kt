/*
 * Rebuilds the list of bound e-mail rows each time the observed list changes. An empty list hides
 * the container and its divider. Otherwise the container is cleared and one inflated row is added
 * per non-null address. Each row has an unbind button that asks for confirmation before calling
 * deleteThreePid for that address.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailHomeFragment
import android.view.View
import android.widget.TextView
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import androidx.lifecycle.Observer
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.identity.ThreePid

class EmailListObserver(val fragment: EmailHomeFragment) : Observer<List<ThreePid.Email?>> {

    override fun onChanged(bindEmails: List<ThreePid.Email?>) {
        if (bindEmails.isNullOrEmpty()) {
            fragment.viewBinding.emailContainerFl.visibility = View.GONE
            fragment.viewBinding.divideV.visibility = View.GONE
        } else {
            fragment.viewBinding.emailContainerFl.visibility = View.VISIBLE
            fragment.viewBinding.divideV.visibility = View.VISIBLE
            // Cleared first so that repeated updates do not stack duplicate rows.
            fragment.viewBinding.emailContainerFl.removeAllViews()
            bindEmails.forEachIndexed { index, bindEmail ->
                run {
                    // Null entries add no row but still use up an index, so if the last entry is
                    // null the last shown row keeps its divider.
                    bindEmail?.let {
                        val emailView =
                            fragment.layoutInflater.inflate(AppLayout.item_email_or_phone_layout, fragment.viewBinding.emailContainerFl, false)
                        val emailTv = emailView.findViewById<TextView>(ResourceIds.content_tv)!!
                        val deleteTv = emailView.findViewById<TextView>(ResourceIds.operate_tv)!!
                        val divideV = emailView.findViewById<View>(ResourceIds.divide_v)!!
                        // Divider under every row but the last: with three addresses, indices 0
                        // and 1 show it and index 2 hides it.
                        divideV.visibility = if (index != bindEmails.size - 1) View.VISIBLE else View.GONE
                        emailTv.text = bindEmail.value
                        deleteTv.text = fragment.getString(StringResources.unbind)
                        // The tap only opens the delete dialog; the e-mail is deleted when the
                        // dialog's confirm callback runs.
                        deleteTv.setOnClickListener { clickedView ->
                            fragment.showDeleteDialog { confirmView ->
                                fragment.viewModel.deleteThreePid(bindEmail)
                                try {
                                    ASMProbeHelp.getInstance().trackViewOnClick(confirmView, false)
                                } catch (e: Throwable) {
                                    // click tracking must never break the click itself
                                }
                            }
                            try {
                                ASMProbeHelp.getInstance().trackViewOnClick(clickedView, false)
                            } catch (e: Throwable) {
                                // click tracking must never break the click itself
                            }
                        }
                        fragment.viewBinding.emailContainerFl.addView(emailView)
                    }
                }

            }
        }
    }
}
