/*
 * After a verification code is sent, starts the resend delay on the send-code view that matches
 * the input's type: the mobile view for "msisdn", the email view for "email".
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import androidx.lifecycle.Observer

class LoginBindSendCodeObserver(@JvmField val fragment: LoginBindFragment) : Observer<SendVerCodeInput> {
  override fun onChanged(it: SendVerCodeInput) {
    // Any other type leaves both views unchanged, and no delay argument is passed here, unlike the
    // rate-limit path.
    when (it.type) {
      "msisdn" -> {
        fragment.vm.handleTextDelay("msisdn",
            fragment.viewBinding.centerLayout.includeLoginMobile.sendSmsCodeView)
      }
      "email" -> {
        fragment.vm.handleTextDelay("email",
            fragment.viewBinding.centerLayout.includeLoginEmail.sendEmailCodeView)
      }
    }
  }
}
