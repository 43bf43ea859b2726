package org.gallarel.android.sdk.api.session.call

import org.webrtc.EglBase
import stubs.webrtc.StandInEglBase

/** The EGL context that the call's renderers share, made once. */
object EglUtils {
    val rootEglBase: EglBase? by lazy { runCatching { EglBase.create() }.getOrElse { StandInEglBase() } }
}
