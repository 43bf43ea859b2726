/*
 * A file picker callback that opens the fragment's export dialog for the chosen path.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import app.filepicker.OnPathSelectedListener

class ExportPathCallback(private val fragment: SecurityPrivacyHomeFragment) : OnPathSelectedListener {
    override fun onPathSelected(path: String) {
        fragment.showExportDialog(path)
    }
}
