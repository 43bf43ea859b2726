/*
 * Closes the encryption control screen by sending a click on its back item to the activity's
 * onBackPressed.
 */
package app.room.setting.encryption

import ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.SetEncryptionControlActivity
import android.view.View

/**
 * Click listener for the back navigation item
 */
class BackClickListener(val activity: SetEncryptionControlActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
