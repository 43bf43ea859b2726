/*
 * CountDownTimer that keeps a resend button disabled while it shows the remaining seconds, then
 * re-enables the button with a get-code-again label when time runs out.
 */
package app.identity.switchmap

import android.os.CountDownTimer
import android.widget.TextView
import app.usercenter.StringResources

class VerificationCountdownTimer(private val resendButton: TextView,
                                 private val countdownTextRes: Int?,
                                 extra: Long?,
                                 millisInFuture: Long,
                                 countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The button is disabled again on every tick, so it stays locked even if something enables
        // it mid-countdown.
        resendButton.isEnabled = false
        // countdownTextRes must be a format string that takes one integer; null falls back to the
        // default text. Seconds are truncated, so 59999 ms shows 59.
        resendButton.text = resendButton.resources.getString(countdownTextRes
                ?: StringResources.can_resend_verification_code_with_seconds, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        resendButton.isEnabled = true
        resendButton.setText(StringResources.get_verification_code_again)
    }
}
