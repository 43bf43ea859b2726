/*
 * Fetches the organisation named by the "org_name" preference through the gms call and applies its
 * settings app-wide. Both sync methods return early on a null or empty name, then run the call on
 * the IO dispatcher and apply the result on main. syncConfig updates the video-call flag, entry
 * and service URLs and the network manager; syncVideoEnable updates only the video flag.
 */
package app.core

import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.user.api.login.OrgSearchInput
import ai.ralnerel.eachchat.android.user.api.login.LoginService as ApiLoginService
import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.service.LoginService
import android.content.Context
import app.backup.prefs.AppConfig
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import app.common.util.PreferenceHelper
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/login/service", name = "Login Service")
class LoginServiceImpl : LoginService {
    /**
     * Fetched on first use; the !! throws inside the coroutine, where runCatching swallows it.
     */
    private val serviceLazy = lazy {
        ApiLoginService.getInstance()!!
    }

    private val service by serviceLazy

    override fun init(context: Context?) {
    }

    override fun syncConfig() {
        val orgName = PreferenceHelper["org_name", ""]
        if (orgName.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Network errors or a failed cast of obj are dropped silently, with no retry.
            kotlin.runCatching {
                val orgResult = withContext(Dispatchers.IO) {
                    service.gms(OrgSearchInput(orgName))
                }
                if (orgResult.isSuccess()) {
                    val data = orgResult.obj as GMSResult?
                    if (data != null) {
                        // An org without imConfig turns video calls off, while null data leaves
                        // the flag unchanged.
                        if (data.imConfig != null) {
                            AppConfig.setVideoCallEnabled(data.imConfig.videoSwitch)
                        } else {
                            AppConfig.setVideoCallEnabled(false)
                        }
                    }
                    if (data != null) {
                        // Only non-null URLs are applied, so missing fields keep earlier values.
                        data.entry?.url?.let { NetConstant.setEntryUrl(it) }
                    }
                    data?.serviceEntry?.serviceUrl?.let { NetConstant.setServiceUrl(it) }
                    // Runs after both URLs are set, and even when data is null, whenever the call
                    // succeeded.
                    NetWorkManager.getInstance().update()
                }
            }
        }
    }

    override fun syncVideoEnable() {
        val orgName = PreferenceHelper["org_name", ""]
        if (orgName.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            runCatching {
                val orgResult = withContext(Dispatchers.IO) {
                    service.gms(OrgSearchInput(orgName))
                }
                if (orgResult.isSuccess()) {
                    val data = orgResult.obj as GMSResult?
                    if (data != null) {
                        // Same rule as in syncConfig: no imConfig means video calls off.
                        if (data.imConfig != null) {
                            AppConfig.setVideoCallEnabled(data.imConfig.videoSwitch)
                        } else {
                            AppConfig.setVideoCallEnabled(false)
                        }
                    }
                }
            }
        }
    }
}
