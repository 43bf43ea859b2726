/*
 * Presents an ActivityResultContract taking Unit and giving Any?, built around a launcher object.
 * Both createIntent and parseResult go through the launcher's `this$0` property to read its
 * resultContract.
 */
package app.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2`
import androidx.activity.result.contract.ActivityResultContract

class ResultContractAdapter(val launcher: `ActivityResultCallerLauncher$resultContract$2`) :
    ActivityResultContract<Unit, Any?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        this.launcher.`this$0`.resultContract
        throw NullPointerException()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        this.launcher.`this$0`.resultContract
        throw NullPointerException()
    }
}
