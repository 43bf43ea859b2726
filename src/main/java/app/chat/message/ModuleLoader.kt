/*
 * Initialises messaging at startup. A failing AppGlobals.connect is logged and not rethrown, then
 * options are built, the shared MessageServiceHolder is initialised before connect is called, and
 * MqttStarter records the outcome in connected.
 */
package app.chat.message

import ai.ralnerel.eachchat.android.base.net.NetConstant
import android.app.Application
import app.resources.AppGlobals
import app.log.Logger

object ModuleLoader {
    var connected = false

    fun init(appContext: Application) {
        try {
            AppGlobals.connect()
        } catch (e: Throwable) {
            Logger.e("ModuleLoader", e.stackTraceToString())
        }

        val param = ConnectOptions().apply {
            this.serverUri = NetConstant.getMqttServerUri()
            // Credentials come from JVM system properties, and a property that is not set yields
            // null.
            this.userName = System.getProperty(NetConstant.MQTT_USER_PROPERTY)
            this.password = System.getProperty(NetConstant.MQTT_PASSWORD_PROPERTY)
        }

        MessageServiceHolder.getInstance().init(appContext, param)

        MessageServiceHolder.getInstance().connect(
            null,
            MqttStarter(appContext)
        )
    }
}
