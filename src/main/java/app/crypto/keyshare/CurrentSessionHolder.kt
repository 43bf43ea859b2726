/*
 * Holds one mutable, nullable Matrix session reference that callers set and read directly.
 */
package app.crypto.keyshare

import org.matrix.android.sdk.api.session.Session

class CurrentSessionHolder {
    var session: Session? = null
}
