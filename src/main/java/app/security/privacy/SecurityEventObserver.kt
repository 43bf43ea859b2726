/*
 * Turns security events into messages on the fragment. An unconsumed export-keys, import-keys,
 * vCard export or vCard import event shows a success or failure string chosen by its success flag.
 * Every unconsumed event, including those with no message, is then marked consumed, so a later
 * redelivery of the same object does nothing.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import androidx.lifecycle.Observer
import app.usercenter.StringResources

class SecurityEventObserver(private val fragment: SecurityPrivacyHomeFragment) : Observer<SecurityEvent> {
    override fun onChanged(event: SecurityEvent) {
        // Events that were already handled take this empty branch and show nothing again.
        if (event.consumed) {
        } else {

            (event as? SecurityEvent.ExportKeys)?.let {
                fragment.showMessage(fragment.getString(if (it?.success == true) StringResources.export_keys_success else StringResources.export_keys_failed), false)
            } ?: (event as? SecurityEvent.ImportKeys)?.let {
                fragment.showMessage(fragment.getString(if (it?.success == true) StringResources.import_keys_success else StringResources.import_keys_failed), false)
            } ?: (event as? SecurityEvent.ExportVcard)?.let {
                fragment.showMessage(fragment.getString(if (it?.success == true) StringResources.output_success else StringResources.output_failed), false)
            } ?: (event as? SecurityEvent.ImportVcard)?.let {
                fragment.showMessage(fragment.getString(if (it?.success == true) StringResources.import_success else StringResources.import_failed), false)
            }
            event.consumed = true
        }
    }
}
