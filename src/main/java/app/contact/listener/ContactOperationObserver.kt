/*
 * Shows a toast for each vCard import or export result delivered through LiveData, picking one of
 * four strings by type and success, and marks each result consumed so it is shown once.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.ContactManageActivity
import androidx.lifecycle.Observer
import app.binding.StringIds

class ContactOperationObserver(private val activity: ContactManageActivity) : Observer<VcardResult> {
    override fun onChanged(result: VcardResult) {
        // LiveData re-delivers its last value to a newly attached observer, so this check keeps an
        // already shown result from toasting again.
        if (result.consumed) return

        if (result is VcardResult.ExportVcard) {
            val msg = if (result.success) {
                activity.getString(StringIds.output_success)
            } else {
                activity.getString(StringIds.output_failed)
            }
            activity.showToast(msg)
        } else if (result is VcardResult.ImportVcard){
            val msg = if (result.success) {
                activity.getString(StringIds.import_success)
            } else {
                activity.getString(StringIds.import_failed)
            }
            activity.showToast(msg)
        }

        // Results of any other subtype are also marked consumed, though they show nothing.
        result.consumed = true
    }
}
