package stubs.webrtc

import android.graphics.SurfaceTexture
import android.view.Surface
import org.webrtc.EglBase

/**
 * Stand-in for the EGL context that WebRTC's renderers share (org.webrtc.EglBase), when no EGL display can be
 * opened here: it keeps the surface it is given and its size, and draws nothing.
 */
class StandInEglBase : EglBase {
    private var surface: Any? = null
    private var width = 0
    private var height = 0
    private val context = EglBase.Context { 0L }

    override fun createSurface(surface: Surface) { this.surface = surface }
    override fun createSurface(surfaceTexture: SurfaceTexture) { surface = surfaceTexture }
    override fun createDummyPbufferSurface() = createPbufferSurface(1, 1)
    override fun createPbufferSurface(width: Int, height: Int) {
        surface = this
        this.width = width
        this.height = height
    }
    override fun getEglBaseContext(): EglBase.Context = context
    override fun hasSurface() = surface != null
    override fun surfaceWidth() = width
    override fun surfaceHeight() = height
    override fun releaseSurface() { surface = null }
    override fun release() = releaseSurface()
    override fun makeCurrent() = Unit
    override fun detachCurrent() = Unit
    override fun swapBuffers() = Unit
    override fun swapBuffers(timeStampNs: Long) = Unit
}
