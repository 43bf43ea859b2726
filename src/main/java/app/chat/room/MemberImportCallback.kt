/*
 * Matrix callback that adds nothing: its success and failure handlers only call the interface
 * defaults.
 */
package app.chat.room

import org.matrix.android.sdk.api.MatrixCallback

class MemberImportCallback : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
    }
}
