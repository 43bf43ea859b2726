package app.core

import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.api.OrgSearchInput
import ai.ralnerel.eachchat.android.api.LoginService as ApiLoginService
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
     * Created on first use, inside the IO block of a sync call; the !! throws there if the call
     * returns null, and runCatching drops that.
     */
    private val serviceLazy = lazy {
        ApiLoginService.a("https://gms.service.example")!!
    }

    private val service by serviceLazy

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun syncConfig() {
        val orgName = PreferenceHelper.a<String>("org_name", "")
        // Without a stored org name there is nothing to search, so no request is made.
        if (orgName.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Any exception leaves the current config as it was, with nothing reported.
            kotlin.runCatching {
                val orgResult = withContext(Dispatchers.IO) {
                    service.a(OrgSearchInput(orgName))
                }
                if (orgResult.isSuccess()) {
                    val data = orgResult.obj as GMSResult?
                    if (data != null) {
                        if (data.c() != null) {
                            AppConfig.q(data.c().b())
                        } else {
                            // A result without this object sets the flag to false.
                            AppConfig.q(false)
                        }
                    }
                    if (data != null) {
                        data.b()?.a()?.let { NetConstant.d(it) }
                    }
                    data?.e()?.b()?.let { NetConstant.b(it) }
                    // Runs after the NetConstant updates on every successful result, even when
                    // data is null.
                    NetWorkManager.b().h()
                }
            }
        }
    }

    override fun syncVideoEnable() {
        val orgName = PreferenceHelper.a<String>("org_name", "")
        if (orgName.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            runCatching {
                val orgResult = withContext(Dispatchers.IO) {
                    service.a(OrgSearchInput(orgName))
                }
                // Only the AppConfig flag is updated here; network constants are left alone.
                if (orgResult.isSuccess()) {
                    val data = orgResult.obj as GMSResult?
                    if (data != null) {
                        if (data.c() != null) {
                            AppConfig.q(data.c().b())
                        } else {
                            AppConfig.q(false)
                        }
                    }
                }
            }
        }
    }
}
