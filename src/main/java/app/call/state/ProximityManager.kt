/*
 * Blanks the screen while an object sits close to the proximity sensor, by holding a proximity
 * wake lock between start and stop.
 */
package app.call.state

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager

/** While the earpiece is used, the proximity sensor turns the screen off when the phone is at the ear. */
class ProximityManager(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "eachchat:call")

    /**
     * On a device with no proximity sensor this registers nothing, so stop only unregisters and
     * releases a lock that is held.
     */
    fun start() {
        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
        if (wakeLock.isHeld) wakeLock.release()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Many sensors report only two values, with far equal to maximumRange. With a range of
        // 5.0, a reading of 0.0 is near and 5.0 is far.
        val near = event.values[0] < event.sensor.maximumRange
        // The isHeld checks keep acquire and release paired, since the lock counts references by
        // default. The one-hour timeout (3,600,000 ms) frees the lock if stop never comes.
        if (near && !wakeLock.isHeld) wakeLock.acquire(60 * 60 * 1000L) else if (!near && wakeLock.isHeld) wakeLock.release()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
