package org.matrix.android.sdk.api.session.file

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt
import java.io.File

/**
 * Downloads attachments from the media repository, decrypting encrypted ones.
 */
interface FileService {

    enum class DownloadMode {
        /** Into the session's cache folder. */
        FOR_INTERNAL_USE,
        /** Into the app's external files folder, for the user to keep. */
        TO_EXPORT
    }

    fun downloadFile(downloadMode: DownloadMode,
                     id: String,
                     fileName: String,
                     mimeType: String?,
                     url: String?,
                     elementToDecrypt: ElementToDecrypt?,
                     callback: MatrixCallback<File>): Cancelable
}
