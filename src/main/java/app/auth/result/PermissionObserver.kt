/*
 * A true value shows the activity's replace dialog, whose click listener clears the view model
 * handlers; a false value does nothing.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.KeyBackupActivity
import androidx.lifecycle.Observer

class PermissionObserver(val activity: KeyBackupActivity):Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if(t){
            activity.showReplaceDialog(ActionClickListener(this))
        }
    }

}
