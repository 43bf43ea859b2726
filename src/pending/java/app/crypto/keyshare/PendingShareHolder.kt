package app.crypto.keyshare

class PendingShareHolder {
    /**
     * Null until assigned, so callers must handle the unset case.
     */
    var stateStore: q.g.a.a.a.k.p.a_2? = null
}
