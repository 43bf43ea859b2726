/*
 * Completion handler for the FCM token request. On success it stores the token on the owning
 * client and saves it through PushMessageHelper; on failure it only logs, leaving any earlier
 * token in place.
 */
package app.push.fcm

import app.push.PushMessageHelper
import app.log.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FcmTokenListener(val owner: FcmPushClient) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.log("push", "Fetching FCM registration token failed")
            return
        }
        owner.token = task.result
        PushMessageHelper.saveToken(owner.token)
        Logger.log("push", "Fetching FCM registration token success")
    }
}
