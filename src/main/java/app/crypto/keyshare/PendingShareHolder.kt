/*
 * Holds one mutable, nullable room reference, named stateStore, that callers set and read
 * directly.
 */
package app.crypto.keyshare

class PendingShareHolder {
    var stateStore: org.matrix.android.sdk.api.session.room.Room? = null
}
