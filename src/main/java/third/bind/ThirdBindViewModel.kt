/*
 * Runs the bind and unbind requests for third-party OAuth accounts. Each request goes through
 * launchBlock from LoginSwitchViewModel and OAuthPresenceApi. On success it updates the shared
 * UserCenterStatus flag for that type and posts a ThreePidOperation to bindEvents for observers
 * such as BindResultObserver. If createApi returns null, both methods do nothing.
 */
package third.bind

import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput
import android.content.res.Resources
import app.login.viewmodel.LoginSwitchViewModel
import app.usercenter.UserCenterStatus
import app.usercenter.accounts.threepid.ThreePidOperation
import app.usercenter.api.OAuthPresenceApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.matrix.android.sdk.api.session.Session

class ThirdBindViewModel(resources: Resources, private val session: Session) : LoginSwitchViewModel(resources) {
    /**
     * postValue is used, so results can be delivered from a background thread.
     */
    val bindEvents = MutableLiveData<ThreePidOperation>()
    private val repository: OAuthPresenceApi? = OAuthPresenceApi.createApi()
    /**
     * bindStatus holds whatever getWechatBound returns and unbindStatus whatever getAlipayBound
     * returns, both read once at construction.
     */
    val bindStatus = UserCenterStatus.getOrCreate().getWechatBound()
    val unbindStatus = UserCenterStatus.getOrCreate().getAlipayBound()

    class ViewModelFactory constructor(
            private val resources: Resources,
            private val session: Session)
        : ViewModelProvider.Factory {
        // The cast is unchecked: a ThirdBindViewModel is returned whatever modelClass is
        // requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ThirdBindViewModel(resources, session) as T
        }
    }

    /**
     * bindType selects the flag: "weixin" sets the WeChat flag and "alipay" the Alipay flag. Any
     * other type is still sent to the API and posts BindSuccess, but changes no flag.
     */
    fun bindOAuth(bindType: String, authCode: String) {
        repository?.let {
            // The flag is set and the event posted only in afterSuccessBlock, after the API call
            // succeeds.
            launchBlock(
                null,
                {
                    //api bind
                    it.bindOAuthAccount(BindOAuthAccountInput(bindType, authCode))

                },
                afterSuccessBlock = { _ ->

                    when (bindType) {
                        "weixin" -> UserCenterStatus.getOrCreate().setWechatBound(true)
                        "alipay" -> UserCenterStatus.getOrCreate().setAlipayBound(true)
                    }
                    bindEvents.postValue(ThreePidOperation.BindSuccess(null, bindType))

                }
            )
        }
    }

    /**
     * The input is built without an auth code. On success it clears the matching flag and posts
     * UnbindSuccess, following the same type rules as bindOAuth.
     */
    fun unbindAccount(bindType: String) {
        repository?.let {
            launchBlock(
                null,
                {
                    //api unbind
                    it.unbindOAuthAccount(BindOAuthAccountInput(bindType))

                },
                afterSuccessBlock = { _ ->

                    when (bindType) {
                        "weixin" -> UserCenterStatus.getOrCreate().setWechatBound(false)
                        "alipay" -> UserCenterStatus.getOrCreate().setAlipayBound(false)
                    }
                    bindEvents.postValue(ThreePidOperation.UnbindSuccess(bindType))

                }
            )
        }
    }

}
