package app.contact.info

import org.matrix.android.sdk.api.MatrixCallback

/**
 * Callback for the profile request; updates the avatar on the UI thread
 */
class UserInfoCallback : MatrixCallback<MutableMap<String, Any>> {
    
    val host: BaseInfoLoader
    
    constructor(host: BaseInfoLoader) {
        this.host = host
    }

    override fun onSuccess(data: MutableMap<String, Any>) {
        // Both outcomes go through runOnUiThread because the runnables touch views.
        host.activity.runOnUiThread(UserInfoLoadRunnable(this, data))
    }

    override fun a(failure: Throwable) {
        host.activity.runOnUiThread(UserInfoErrorRunnable(this))
    }
}
