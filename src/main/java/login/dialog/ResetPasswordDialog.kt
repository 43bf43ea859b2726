/*
 * Builds a modal card from a DialogInfo. The constructor inflates a data-bound layout, sizes the
 * window to 90% of screen width, wires the single button and binds the info. The companion
 * prefills DialogInfo for a success notice naming the email, and for a warning whose button runs a
 * caller-given listener.
 */
package login.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.DrawableIds
import app.core.LayoutRes
import app.core.StringRes
import app.login.databinding.AbstractInfoBinding

class ResetPasswordDialog(context: Context, info: DialogInfo) : Dialog(context) {

    init {
        val binding = DataBindingUtil.inflate<AbstractInfoBinding>(
            LayoutInflater.from(context), LayoutRes.dialog_reset_pass, null, false
        )

        setContentView(binding.root)
        // Tapping outside dismisses the dialog without running the button listener.
        setCanceledOnTouchOutside(true)

        val screenWidth = context.resources.displayMetrics.widthPixels
        // Example: a 1080-pixel-wide screen gives 972 pixels; toInt drops fractions, and height
        // follows the content.
        window?.setLayout((screenWidth * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Removes the default window frame so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.okButton.setOnClickListener(DialogButtonClickListener(this, info))
        binding.setInfo(info)
    }

    companion object DialogFactory {

        /**
         * Uses the same string for image description and title; no listener is passed, so the
         * button only dismisses.
         */
        fun createSuccessDialog(context: Context, email: String): ResetPasswordDialog =
            ResetPasswordDialog(
                context,
                DialogInfo(
                    ContextCompat.getDrawable(context, DrawableIds.ic_status_success),
                    context.getString(StringRes.send_success),
                    context.getString(StringRes.send_success),
                    context.getString(StringRes.login_reset_password_mail_confirmation_notice, email),
                    context.getString(StringRes.confirm)
                )
            )

        /**
         * btnOkClick runs before the dialog dismisses itself.
         */
        fun createWarningDialog(context: Context, btnOkClick: View.OnClickListener): ResetPasswordDialog =
            ResetPasswordDialog(
                context,
                DialogInfo(
                    ContextCompat.getDrawable(context, DrawableIds.ic_alert),
                    context.getString(StringRes.hint),
                    context.getString(StringRes.hint),
                    context.getString(StringRes.login_reset_password_warning_content),
                    context.getString(StringRes.reset_pass_btn_i_have_read),
                    btnOkClick
                )
            )
    }
}
