/*
 * Singleton observer of a nullable email value that ignores every update.
 */
package app.usercenter.accounts.threepid

import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

object NoOpEmailObserver : Observer<ThreePid.Email?> {
    override fun onChanged(it: ThreePid.Email?) {
        // NoOp
    }
}
