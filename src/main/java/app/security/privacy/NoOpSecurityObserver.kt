/*
 * Observer of cross-signing status that does nothing with any update.
 */
package app.security.privacy

import androidx.lifecycle.Observer
import app.security.privacy.model.CrossSigningStatus

object NoOpSecurityObserver : Observer<CrossSigningStatus> {
    override fun onChanged(it: CrossSigningStatus) = Unit
}
