/*
 * Supplies the EglBase returned by d_2.b.a() whenever invoked.
 */
package ai.ralnerel.eachchat.android.chat.call

import org.webrtc.EglBase
import q.g.a.a.a.k.d.d_2

internal object RootEglBaseProvider : () -> EglBase {
    override fun invoke(): EglBase = d_2.b.a()
}
