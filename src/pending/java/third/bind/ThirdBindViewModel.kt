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
import org.gallarel.android.sdk.api.session.Session

class ThirdBindViewModel(resources: Resources, private val session: Session) : LoginSwitchViewModel(resources) {
    val bindEvents = MutableLiveData<ThreePidOperation>()
    /**
     * When this is null, bindOAuth and unbindAccount do nothing: no request, no event.
     */
    private val repository: OAuthPresenceApi? = OAuthPresenceApi.getInstance()
    /**
     * bindStatus holds the WeChat status and unbindStatus the Alipay status.
     */
    val bindStatus = UserCenterStatus.get().bindWechatStatus()
    val unbindStatus = UserCenterStatus.get().bindAlipayStatus()

    class ViewModelFactory constructor(
            private val resources: Resources,
            private val session: Session)
        : ViewModelProvider.Factory {
        // The cast is unchecked: whatever class is requested, a ThirdBindViewModel is returned.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ThirdBindViewModel(resources, session) as T
        }
    }

    /**
     * Only onSuccess updates the bound flag and emits BindSuccess; an unknown bindType still emits
     * but sets no flag.
     */
    fun bindOAuth(bindType: String, authCode: String) {
        repository?.let {
            launchRequest(
                null,
                {
                    //api bind
                    it.bindOAuthAccount(BindOAuthAccountInput(bindType, authCode))

                },
                onSuccess = { _ ->

                    when (bindType) {
                        "weixin" -> UserCenterStatus.get().setWechatBound(true)
                        "alipay" -> UserCenterStatus.get().setAlipayBound(true)
                    }
                    bindEvents.postValue(ThreePidOperation.BindSuccess(null, bindType))

                }
            )
        }
    }

    /**
     * Mirrors bindOAuth: on success clears the matching bound flag, then emits UnbindSuccess.
     */
    fun unbindAccount(bindType: String) {
        repository?.let {
            launchRequest(
                null,
                {
                    //api unbind
                    it.unbindOAuthAccount(BindOAuthAccountInput(bindType))

                },
                onSuccess = { _ ->

                    when (bindType) {
                        "weixin" -> UserCenterStatus.get().setWechatBound(false)
                        "alipay" -> UserCenterStatus.get().setAlipayBound(false)
                    }
                    bindEvents.postValue(ThreePidOperation.UnbindSuccess(bindType))

                }
            )
        }
    }

}
