/*
 * Bridges a Matrix download callback to Glide: a downloaded file is opened as a stream for Glide,
 * and failures become load failures.
 */
package app.glide

import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.matrix.android.sdk.api.MatrixCallback

class FileLoadCallback(private val callback: DataFetcher.DataCallback<in InputStream>, private val onStream: (InputStream) -> Unit = {}) :
    MatrixCallback<File> {
    override fun onSuccess(data: File) {
        callback.onDataReady(FileInputStream(data).also(onStream))
    }

    override fun onFailure(failure: Throwable) {
        // A throwable that is not an Exception is wrapped in an IOException carrying its message.
        callback.onLoadFailed(failure as? Exception ?: IOException(failure.localizedMessage))
    }
}
