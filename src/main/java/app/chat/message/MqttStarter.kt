/*
 * Connection callback that records MQTT state in both ModuleLoader.connected and
 * AppGlobals.mqttConnected. On success it also starts the Paho MqttService, and on error it clears
 * both flags and logs the code.
 */
package app.chat.message

import android.app.Application
import android.content.Intent
import app.resources.AppGlobals
import app.log.Logger
import com.blankj.utilcode.util.LogUtils
import org.eclipse.paho.android.service.MqttService

class MqttStarter(private val application: Application) : ConnectCallback {
    override fun onSuccess() {
        try {
            ModuleLoader.connected = true
            AppGlobals.mqttConnected = true
            // If starting the service fails, the failure is logged, yet both flags stay true
            // because they were set first.
            application.startService(Intent(application, MqttService::class.java))
        } catch (e: Throwable) {
            Logger.e("ModuleLoader", e.stackTraceToString())
        }
        LogUtils.i("mqtt", "mqtt connect onSuccess")
    }

    override fun onError(errorCode: Int) {
        AppGlobals.mqttConnected = false
        ModuleLoader.connected = false
        LogUtils.i("mqtt", "mqtt connect onError errorCode = $errorCode")
    }
}
