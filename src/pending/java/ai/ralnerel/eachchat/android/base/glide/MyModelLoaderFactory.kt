package ai.ralnerel.eachchat.android.base.glide

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.internal.crypto.attachments.ElementToDecrypt
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class MyModelLoaderFactory : ModelLoaderFactory<Event, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Event, InputStream> {
        // A new loader is returned on each build, and multiFactory is not used.
        return VectorGlideModelLoader()
    }

    override fun teardown() {
        TODO("Not yet implemented")
    }

    class VectorGlideModelLoader : ModelLoader<Event, InputStream> {
        override fun buildLoadData(
            event: Event,
            width: Int,
            height: Int,
            options: Options
        ): ModelLoader.LoadData<InputStream> {
            // The cache key wraps the Event object, so two loads share a cached result only when
            // ObjectKey finds their events equal.
            return ModelLoader.LoadData(ObjectKey(event), VectorGlideDataFetcher(event, width, height))
        }

        override fun handles(event: Event): Boolean {
            // Every event is accepted here, so an event that is not an attachment fails later in
            // loadData instead of being passed to another loader.
            return true
        }
    }

    class VectorGlideDataFetcher(private val data: Event, private val width: Int, private val height: Int) :
        DataFetcher<InputStream> {

        /**
         * Holds the stream last handed to Glide, whether it came from a local file or a download,
         * so that cancel can close it; it is null when none is open.
         */
        private var stream: InputStream? = null

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun cleanup() {
            // Cleanup runs the same close path as cancel once a load has finished.
            cancel()
        }

        override fun getDataSource(): DataSource {
            return DataSource.REMOTE
        }

        /**
         * Errors from close are swallowed and the field is cleared either way, so a second call
         * finds null and does nothing.
         */
        override fun cancel() {
            stream?.let {
                try {
                    it.close()
                    stream = null
                } catch (ignore: Throwable) {
                }
                stream = null
            }
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val contentMap = data.clearContent
            val adapter = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
            // A Moshi parse exception is logged and treated like a non-attachment result, so both
            // cases end in the onLoadFailed call below.
            val content = try {
                adapter.fromJsonValue(contentMap)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            } as? MessageWithAttachmentContent
            if (content == null) {
                callback.onLoadFailed(IllegalArgumentException("Not an attachment message"))
                return
            }
            var url: String? = content.url
            // For encrypted events the URL in encryptedFileInfo replaces content.url, but only
            // when that info is present; otherwise the plain URL stays.
            if (data.isEncrypted) {
                // Encrypted image
                content.encryptedFileInfo?.let {
                    url = it.url
                }
            }
            val session = MatrixHolder.getInstance(BaseModule.getContext()).session
            if (isLocalFile(url) && isOwnEvent(session?.myUserId)) {
                val filePath = getFilePath(url!!)
                val file = File(filePath)
                val input = file.inputStream()
                stream = input
                callback.onDataReady(input)
                return
            }
            // With no session, fileService is null and the load fails with "No File service".
            val fileService = session?.fileService()
            if (fileService != null) {
                // Decryption uses the IV, the key k and the sha256 hash from encryptedFileInfo;
                // when that info is absent, the file is downloaded without decryption.
                val elementToDecrypt = if (content.encryptedFileInfo != null) {
                    ElementToDecrypt(
                        content.encryptedFileInfo!!.iv!!,
                        content.encryptedFileInfo?.key?.k!!,
                        content.encryptedFileInfo?.hashes?.get("sha256")!!
                    )
                } else null
                // The download is asynchronous, so Glide receives the data or the failure later
                // through this callback.
                fileService.downloadFile(
                    FileService.DownloadMode.FOR_INTERNAL_USE, data.eventId!!, content.getFileName(), content.mimeType, url,
                    elementToDecrypt, object : MatrixCallback<File> {
                        override fun onSuccess(data: File) {
                            val input = FileInputStream(data)
                            stream = input
                            callback.onDataReady(input)
                        }

                        override fun onFailure(failure: Throwable) {
                            // onLoadFailed takes an Exception, so a Throwable that is not an
                            // Exception is wrapped in an IOException that carries its message.
                            callback.onLoadFailed(if (failure is Exception) failure else IOException(failure.localizedMessage))
                        }
                    }
                )
            } else {
                callback.onLoadFailed(IllegalArgumentException("No File service"))
            }
        }

        private fun isOwnEvent(myUserId: String?): Boolean {
            // Returns false whenever no user is logged in, even if the event has no sender.
            return myUserId != null && data.senderId == myUserId
        }

        private fun isLocalFile(model: String?): Boolean {
            return if (model != null && model.startsWith("file://")) {
                val localFile = File(getFilePath(model))
                localFile.exists()
            } else {
                false
            }
        }

        private fun getFilePath(model: String): String {
            return model.replace("file://", "")
        }
    }
}
