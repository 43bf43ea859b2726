package ai.ralnerel.eachchat.android.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The login module's service of the router (route "/login/service"): reads the configuration of the organisation
 * signed in to again from the GMS server.
 */
interface LoginService : IProvider {

    /** Server addresses and the video switch. */
    fun syncConfig()

    /** The video switch only. */
    fun syncVideoEnable()
}
