/*
 * Drives a resend-code TextView. While ticking, it is disabled and shows the seconds remaining. On
 * finish, it is re-enabled with the resend label.
 */
package app.login.viewmodel

import android.os.CountDownTimer
import android.widget.TextView
import app.core.StringRes

internal class ResendCodeTimer(
        private val view: TextView,
        private val textRes: Int?,
        private val extra: Long?,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        // Division truncates, so 4999 ms shows 4. A custom textRes receives the seconds as its one
        // format argument.
        view.text = view.resources.getString(textRes ?: StringRes.resend_code_with_seconds, millisUntilFinished / 1000)
    }

    override fun onFinish() {
        view.isEnabled = true
        view.setText(StringRes.resend)
    }
}
