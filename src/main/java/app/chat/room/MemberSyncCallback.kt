/*
 * Matrix callback that runs the interface default handling, then writes an info log under the chat
 * tag for room member sync success or failure.
 */
package app.chat.room

import app.log.Logger
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Description: Room member data sync callback
 */
class MemberSyncCallback : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        Logger.info("chat","同步Room member")
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        Logger.info("chat","同步Room member fail")
    }
}
