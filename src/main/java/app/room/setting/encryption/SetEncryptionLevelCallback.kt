/*
 * Handles the end of a power-levels write: both outcomes clear loading, success stores the sent
 * level in encryptionLevel, and failure posts the error to error.
 */
package app.room.setting.encryption

import org.matrix.android.sdk.api.MatrixCallback

class SetEncryptionLevelCallback(val model: EncryptionControlViewModel, val newValue: Int) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        model.loading.postValue(false)
        model.encryptionLevel.value = newValue
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        model.loading.postValue(false)
        model.error.postValue(failure)
    }
}
