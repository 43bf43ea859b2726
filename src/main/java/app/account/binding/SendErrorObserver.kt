/*
 * Shows a toast when sending the verification code to a phone number fails, with a dedicated
 * message for temporarily restricted numbers.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import org.matrix.android.sdk.api.failure.Failure

class SendErrorObserver(private val activity: PhoneSettingActivity) : Observer<Throwable?> {

    override fun onChanged(t: Throwable?) {


        //该手机号暂时被限制
        if (t is Failure.ServerError && t.error.code== "M_TEMPORARY_NOT_BIND_MSISDN") {
            val string = activity.getString(StringResources.temporary_can_not_bind_msisdn)
            activity.showToast(string)
            return
        }

        // Every other failure, including a null one, is reported as an invalid phone number.
        activity.showToast(activity.getString(
            StringResources.please_enter_correct_phone_number)
        )
    }
}
