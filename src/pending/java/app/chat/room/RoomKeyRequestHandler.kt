/*
 * Implements a_2 with three a overloads that only write a debug log line. The overload taking G
 * also returns true unconditionally.
 */
package app.chat.room

import q.g.a.a.a.k.f.c.a_2
import app.crypto.service.E
import app.crypto.service.F
import app.crypto.service.G
import app.log.Logger

class RoomKeyRequestHandler: a_2 {

    override fun a(request: F) {
        Logger.debug("--->","onRoomKeyRequest")
    }

    override fun a(request: E) {
        Logger.debug("--->","onRoomKeyRequestCancellation")
    }

    override fun a(request: G): Boolean {
        Logger.debug("--->","onSecretShareRequest")
        return true
    }
}
