package app.glide

import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import java.io.File
import java.io.InputStream
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt

class EventStreamLoaderFactory : ModelLoaderFactory<Event, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Event, InputStream> {
        return EventModelLoader()
    }

    override fun teardown() {
        TODO("Not yet implemented")
    }

    class EventModelLoader : ModelLoader<Event, InputStream> {
        override fun handles(model: Event): Boolean {
            return true
        }

        override fun buildLoadData(model: Event, width: Int, height: Int, options: Options)
                : ModelLoader.LoadData<InputStream>? {
            // The cache key is the event itself, so cached data is reused only for an equal Event.
            return ModelLoader.LoadData(ObjectKey(model), AttachmentDataFetcher(model, width, height))
        }
    }

    class AttachmentDataFetcher(
            private val event: Event,
            private val width: Int,
            private val height: Int
    ) : DataFetcher<InputStream> {

        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val eventContent = event.getClearContent()
            val moshi = MoshiProvider.providesMoshi()
            val moshiAdapter = moshi.adapter(MessageContent::class.java)
            // Content that fails to parse becomes null and, like non-attachment content, fails the
            // load below.
            val mxContent = try {
                moshiAdapter.fromJsonValue(eventContent)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            val content = mxContent as? MessageWithAttachmentContent
                    ?: return callback.onLoadFailed(IllegalArgumentException("Not an attachment content"))
            var mxEventRef = content.url
            // encrypted attachments carry their url in the encrypted file info
            if (event.isEncrypted() && content.encryptedFileInfo != null) {
                mxEventRef = content.encryptedFileInfo!!.url
            }

            //trivial case of only fetching from file system

            if (isLocalFile(mxEventRef) && mxEventRef != null) {
                val localFile = File(toLocalPath(mxEventRef))
                callback.onDataReady(localFile.inputStream().also { stream = it })
                return
            }

            val matrix = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
            // Without a current session the load fails rather than waiting.
            val fileService = matrix?.fileService() ?: return callback.onLoadFailed(IllegalArgumentException("No File service"))

            // Decryption data is built whenever file info exists, from its iv, key and sha256
            // hash.
            val encryptionInfo = if (content.encryptedFileInfo != null) {
                ElementToDecrypt(
                        content.encryptedFileInfo!!.iv!!,
                        content.encryptedFileInfo?.key?.k!!,
                        content.encryptedFileInfo?.hashes?.get("sha256")!!
                )
            } else null

            val fileID = content.mimeType
            // The callback adapter reports to Glide and hands back the stream, so cancel can close
            // it later.
            fileService.downloadFile(
                    FileService.DownloadMode.FOR_INTERNAL_USE,
                    event.eventId!!,
                    content.getFileName(),
                    fileID,
                    mxEventRef,
                    encryptionInfo,
                    FileLoadCallback(callback) { stream = it }
            )
        }

        fun isLocalFile(mxEventRef: String?): Boolean {
            return if (mxEventRef?.startsWith("file://") == true) {
                val localFile = File(toLocalPath(mxEventRef))
                localFile.exists()
            } else false
        }

        fun toLocalPath(mxEventRef: String): String {
            return mxEventRef.replace("file://", "")
        }

        override fun getDataSource(): DataSource {
            return DataSource.REMOTE
        }

        override fun cancel() {
            // The reference is cleared in finally, so a close that throws still drops the stream,
            // and the error is swallowed.
            stream?.let { try {
                it.close()
                stream = null
            } catch (e: Throwable) {
            } finally {
                stream = null
            } }
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun cleanup() {
            // Glide calls this after loading too, so the stream is closed whether the load
            // finished or was cancelled.
            cancel()
        }
    }
}
