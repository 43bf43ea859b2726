/*
 * Camera event handler for one call. The first frame clears the manager's camera-blocked flag.
 * When the camera closes, it sets that flag, builds a CameraRestarter from the camera name and the
 * call's c() value, stores it on the session and registers it for camera availability.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import android.hardware.camera2.CameraManager
import timber.log.Timber

class RestartingCameraEventsHandler(private val manager: WebRtcPeerConnectionManager, private val session: WebRtcPeerConnectionManager.CallContext) : CameraEventsAdapter() {
    override fun onFirstFrameAvailable() {
        super.onFirstFrameAvailable()
        manager.setCameraBlocked(false)
    }

    override fun onCameraClosed() {
        Timber.v("## VOIP onCameraClosed")

        manager.setCameraBlocked(true)
        val camera = manager.cameraProxy
        val cameraName = camera?.name ?: ""
        val callKey = session.call.c()
        val cameraRestarter = manager.CameraRestarter(cameraName, callKey)
        session.cameraRestarter = cameraRestarter
        // Restart the camera once it becomes available again
        val cameraManager = androidx.core.content.ContextCompat.getSystemService(manager.context, CameraManager::class.java)
        // A null handler delivers availability callbacks on the calling thread's looper; the !!
        // throws if no CameraManager is returned.
        cameraManager!!.registerAvailabilityCallback(cameraRestarter, null)
    }
}
