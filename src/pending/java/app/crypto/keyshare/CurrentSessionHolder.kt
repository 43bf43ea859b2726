package app.crypto.keyshare

import q.g.a.a.a.k.b_2

class CurrentSessionHolder {
    /**
     * Plain mutable field, null until set. Unlike SessionManager, it is not atomic.
     */
    var session: b_2? = null
}
