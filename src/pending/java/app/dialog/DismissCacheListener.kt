/*
 * Dismiss listener that removes its key from the map that CertificateDialog.registryOf returns for
 * the given dialog.
 */
package app.dialog

import android.content.DialogInterface

internal class DismissCacheListener(private val registry: CertificateDialog, private val key: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        CertificateDialog.registryOf(registry).remove(key)
    }
}
