/*
 * Listens for Bluetooth connection state broadcasts, keeps only connect and disconnect events from
 * the device classes checked below, and forwards them as BTHeadsetPlugEvent to a weakly held
 * listener. register creates, wires and registers a receiver in one step; the caller keeps the
 * returned receiver and passes it to unregister on the same context.
 */
package app.call.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.lang.ref.WeakReference

class BluetoothHeadsetReceiver : BroadcastReceiver() {

    /**
     * Weak so the receiver never keeps the listener alive; once the listener is collected, events
     * are dropped.
     */
    private var listenerRef: WeakReference<BluetoothHeadsetListener>? = null

    fun setListener(listener: WeakReference<BluetoothHeadsetListener>) {
        listenerRef = listener
    }

    interface BluetoothHeadsetListener {
        fun onHeadsetPlugEvent(event: BTHeadsetPlugEvent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val plugged: Boolean
        // A null intent returns here; a missing extra yields -1, which falls to the else branch.
        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                ?: return
        // Intermediate states such as connecting or disconnecting are ignored.
        when (state) {
            BluetoothAdapter.STATE_CONNECTED -> {
                plugged = true
            }
            BluetoothAdapter.STATE_DISCONNECTED -> {
                plugged = false
            }
            else -> return
        }
        val device = intent.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")
        val deviceName = device?.name
        val deviceClass = device?.bluetoothClass?.deviceClass
        // Only hands-free kits, car audio and wearable headsets
        if (deviceClass != 0x408 && deviceClass != 0x420 && deviceClass != 0x404) {
            return
        }
        val listener = listenerRef?.get() ?: return
        // device cannot be null here: a null device gives a null deviceClass, which fails the
        // class check above.
        listener.onHeadsetPlugEvent(BTHeadsetPlugEvent(plugged, deviceName, device!!.bluetoothClass.deviceClass))
    }

    data class BTHeadsetPlugEvent(val plugged: Boolean, val headsetName: String?, val deviceClass: Int)

    companion object {

        fun register(context: Context, listener: BluetoothHeadsetListener): BluetoothHeadsetReceiver {
            val receiver = BluetoothHeadsetReceiver()
            receiver.setListener(WeakReference(listener))
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED))
            return receiver
        }

        fun unregister(context: Context, receiver: BluetoothHeadsetReceiver) {
            context.unregisterReceiver(receiver)
        }
    }

}
