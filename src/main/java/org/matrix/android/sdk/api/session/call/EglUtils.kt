package org.matrix.android.sdk.api.session.call

import org.webrtc.EglBase

/** The EGL context that the call's renderers share, made once; null where no EGL display opens. */
object EglUtils {
    val rootEglBase: EglBase? by lazy { runCatching { EglBase.create() }.getOrNull() }
}
