/*
 * Stores the received auth settings in the login start view model, then persists the current login
 * flow value and the result's server URL through AppConfig.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.api.AuthSettingResult
import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import androidx.lifecycle.Observer
import app.backup.prefs.AppConfig

class LoginStartAuthSettingObserver(@JvmField val fragment: LoginStartFragment) : Observer<AuthSettingResult> {
  override fun onChanged(authSettingResult: AuthSettingResult) {
    fragment.viewModel.authSetting = authSettingResult
    // Safe login is turned on only when loginType is "three" and authType is "ldap"; any other
    // pair turns it off.
    fragment.viewModel.useSafeLogin = authSettingResult.loginType == "three" && authSettingResult.authType == "ldap"
    AppConfig.saveLoginFlow(fragment.viewModel.loginFlowsLiveData.value)
    AppConfig.saveServerUrl(authSettingResult.serverUrl)
  }
}
