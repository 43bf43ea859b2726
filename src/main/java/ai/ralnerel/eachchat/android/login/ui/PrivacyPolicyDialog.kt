/*
 * Builds a non-cancelable dialog whose text links the user agreement and the privacy policy, with
 * confirm and decline buttons wired to listeners that are given this fragment. The outcome is read
 * from AppConfig when the dialog is dismissed: if AppConfig still asks for the policy to be shown,
 * the disagree listener runs. newInstance sets confirmCallback to record agreement in AppConfig.
 */
package ai.ralnerel.eachchat.android.login.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.backup.prefs.AppConfig
import app.core.ColorRes
import app.login.R
import app.ui.widget.ClickableLinkSpan
import com.alibaba.android.arouter.launcher.ARouter
import login.dialog.PrivacyConfirmClickListener
import login.dialog.PrivacyDeclineClickListener
import login.dialog.AgreementLinkCallback
import login.dialog.PolicyLinkCallback

/**
 * Shown on the first start: the user agreement and the privacy policy, to agree to or decline. Agreeing is
 * remembered (AppConfig); declining, or leaving the dialog otherwise, tells the disagree listener.
 */
class PrivacyPolicyDialog : DialogFragment() {

    /**
     * The plain constructor leaves this null; newInstance sets it to store agreement with
     * AppConfig.setPrivacyAgreed(true).
     */
    var confirmCallback: (() -> Unit)? = null
    private var disagreeListener: (() -> Unit)? = null

    fun setOnDisagreeListener(listener: () -> Unit) {
        disagreeListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        val agreement = getString(R.string.user_agreements)
        val policy = getString(R.string.privacy_policy)
        // Both link texts are format arguments, so their spans are placed by searching the
        // formatted text. indexOf finds the agreement's first occurrence and lastIndexOf the
        // policy's last, so each span covers its own words even if the policy name also appears
        // earlier.
        val text = getString(R.string.privacy_policy_dialog_content, agreement, policy)
        val color = ContextCompat.getColor(requireContext(), ColorRes.ff5b6a92)
        val span = SpannableStringBuilder(text)
        text.indexOf(agreement).let {
            span.setSpan(ClickableLinkSpan(agreement, color, AgreementLinkCallback(this)), it, it + agreement.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.lastIndexOf(policy).let {
            span.setSpan(ClickableLinkSpan(policy, color, PolicyLinkCallback(this)), it, it + policy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.requireViewById<TextView>(R.id.tv_content).apply {
            this.text = span
            // Without LinkMovementMethod, the ClickableLinkSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.requireViewById<TextView>(R.id.btn_confirm).setOnClickListener(PrivacyConfirmClickListener(this))
        view.requireViewById<TextView>(R.id.btn_cancel).setOnClickListener(PrivacyDeclineClickListener(this))
        // Back presses and taps outside do not dismiss the dialog, so it closes only through its
        // buttons or a dismiss call.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.privacy_policy_dialog_title)
            .setView(view)
            .create()
    }

    /** Opens the agreement and policy pages shipped with the app. */
    fun openLink() {
        // Opens the bundled HTML asset through the /base/web route, titled with the policy's name.
        ARouter.getInstance().build("/base/web")
            .withString("url", "file:///android_asset/privacy-policy.html")
            .withString("title", getString(R.string.privacy_policy))
            .navigation(requireContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal is checked, whatever caused it. The listener runs only while AppConfig
        // still says the policy should be shown.
        if (AppConfig.shouldShowPrivacyPolicy()) disagreeListener?.invoke()
    }

    companion object {
        fun newInstance() = PrivacyPolicyDialog().apply {
            confirmCallback = { AppConfig.setPrivacyAgreed(true) }
        }
    }
}
