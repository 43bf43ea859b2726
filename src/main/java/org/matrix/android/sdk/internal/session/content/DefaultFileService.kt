/*
 * Moves media between the device and the homeserver's media repository. upload reads a file or
 * content uri whole into memory, posts it and returns the content_uri of the reply. downloadFile
 * runs on the task executor and reuses a file already at its target path. Otherwise it fetches the
 * resolved url into memory, checks and decrypts the bytes when decryption data is given, and then
 * writes them to that path. Progress goes to listeners registered with track under the content
 * url, and each update is posted to the main thread.
 */
package org.matrix.android.sdk.internal.session.content

import android.net.Uri
import android.util.Base64
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt
import org.matrix.android.sdk.internal.session.DefaultSession
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Uploads to and downloads from the homeserver's media repository; decrypts encrypted attachments (AES-CTR,
 * checked against their SHA-256); tells the download progress to the trackers.
 */
class DefaultFileService(private val session: DefaultSession) : FileService, ContentDownloadStateTracker {

    /**
     * Listeners per tracking key; notify skips keys that have none, so an untracked download costs
     * one map lookup per update.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ContentDownloadStateTracker.UpdateListener>>()

    /** Uploads the content of the uri; returns its mxc:// url. */
    fun upload(uri: Uri, fileName: String?, mimeType: String?): String {
        // File and scheme-less uris are read straight from their path; any other uri goes through
        // the content resolver, and a null stream from it becomes an IOException.
        val bytes = if (uri.scheme == "file" || uri.scheme == null) File(uri.path!!).readBytes()
        else session.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read $uri")
        // The caller's mime type wins, then the resolver's guess, then a generic binary type.
        val type = mimeType ?: session.context.contentResolver.getType(uri) ?: "application/octet-stream"
        val builder = Request.Builder()
                .url(session.http.url("/_matrix/media/r0/upload", mapOf("filename" to fileName)))
                .post(bytes.toRequestBody(type.toMediaTypeOrNull()))
        return session.http.execute(builder, null)["content_uri"] as String
    }

    override fun downloadFile(downloadMode: FileService.DownloadMode, id: String, fileName: String, mimeType: String?,
                              url: String?, elementToDecrypt: ElementToDecrypt?, callback: MatrixCallback<File>): Cancelable {
        // Progress is reported under the content url, the key that listeners pass to track.
        val key = url ?: ""
        return session.taskExecutor.execute(callback) {
            val folder = when (downloadMode) {
                // Internal downloads go to a cache subfolder; exports prefer app-specific external
                // storage and fall back to internal files when that is unavailable.
                FileService.DownloadMode.FOR_INTERNAL_USE -> File(session.context.cacheDir, "MF")
                FileService.DownloadMode.TO_EXPORT -> session.context.getExternalFilesDir(null) ?: session.context.filesDir
            }
            // Each id gets its own folder. '/' and ':' in the id, and '/' and '\\' in the name,
            // become '_', and a name of exactly .. becomes _, so each forms one path segment: id
            // !a:b with name x/y.png gives !a_b/x_y.png.
            val target = File(File(folder, id.replace('/', '_').replace(':', '_')), fileName.replace('/', '_').replace('\\', '_').takeUnless { it == ".." } ?: "_")
            // Any existing file counts as downloaded: Success is reported without a request,
            // whatever the file holds.
            if (target.exists()) {
                notify(key, ContentDownloadStateTracker.State.Success)
                return@execute target
            }
            // resolveFullSize returns non-mxc urls as they are, so only a null url reaches this
            // exception.
            val httpUrl = session.contentUrlResolver().resolveFullSize(url) ?: throw IllegalArgumentException("No url")
            val response = try {
                session.http.okHttp.newCall(Request.Builder().url(httpUrl).build()).execute()
            } catch (e: IOException) {
                // Failure(0) marks a failure that has no HTTP status.
                notify(key, ContentDownloadStateTracker.State.Failure(0))
                throw Failure.NetworkConnection(e)
            }
            val bytes = response.use {
                if (!it.isSuccessful) {
                    notify(key, ContentDownloadStateTracker.State.Failure(it.code))
                    throw Failure.OtherServerError(it.body?.string().orEmpty(), it.code)
                }
                val body = it.body!!
                // contentLength is -1 when the server gives no length; total <= 0 then flags each
                // Downloading update as indeterminate.
                val total = body.contentLength()
                val out = java.io.ByteArrayOutputStream()
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    while (input.read(buffer).also { n -> read = n } != -1) {
                        out.write(buffer, 0, read)
                        // One update per read of up to 8192 bytes: with full reads a 20000-byte
                        // body reports 8192, 16384 and then 20000.
                        notify(key, ContentDownloadStateTracker.State.Downloading(out.size().toLong(), total, total <= 0))
                    }
                }
                out.toByteArray()
            }
            // Without decryption data, the downloaded bytes are written as they came.
            val clear = elementToDecrypt?.let {
                notify(key, ContentDownloadStateTracker.State.Decrypting)
                decrypt(bytes, it)
            } ?: bytes
            // Creates the id folder on first use, since writeBytes needs it to exist.
            target.parentFile?.mkdirs()
            target.writeBytes(clear)
            notify(key, ContentDownloadStateTracker.State.Success)
            target
        }
    }

    private fun decrypt(data: ByteArray, element: ElementToDecrypt): ByteArray {
        // The hash is taken over the encrypted bytes, so a mismatch stops before any decryption.
        val hash = MessageDigest.getInstance("SHA-256").digest(data)
        if (!hash.contentEquals(unpaddedBase64(element.sha256))) throw IOException("Attachment hash mismatch")
        // k is base64url; mapping - and _ back to + and / lets the standard decoder read it.
        val key = Base64.decode(element.k.replace('-', '+').replace('_', '/'), Base64.NO_PADDING or Base64.NO_WRAP)
        val iv = unpaddedBase64(element.iv)
        // CTR without padding gives clear bytes exactly as long as the downloaded ones.
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * Trailing '=' is stripped, so padded and unpadded values decode the same way.
     */
    private fun unpaddedBase64(s: String): ByteArray = Base64.decode(s.trimEnd('='), Base64.NO_PADDING or Base64.NO_WRAP)

    private fun notify(key: String, state: ContentDownloadStateTracker.State) {
        val list = listeners[key] ?: return
        // The list object is captured now, so listeners added or removed before the post runs
        // still change who is called.
        session.taskExecutor.postToMain { list.forEach { it.onDownloadStateUpdate(state) } }
    }

    override fun track(key: String, updateListener: ContentDownloadStateTracker.UpdateListener) {
        // A key's list is created on first track and is kept even after unTrack empties it.
        listeners.getOrPut(key) { CopyOnWriteArrayList() }.add(updateListener)
    }

    override fun unTrack(key: String, updateListener: ContentDownloadStateTracker.UpdateListener) {
        listeners[key]?.remove(updateListener)
    }
}
