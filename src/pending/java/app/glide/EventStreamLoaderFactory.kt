package app.glide

import app.matrix.MatrixModule
import app.resources.AppGlobals
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl
import org.gallarel.android.sdk.internal.di.MoshiProvider
import timber.log.Timber
import java.io.File
import java.io.InputStream
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.file.FileService
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt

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
            val eventContent = event.b()
            val moshi = MoshiProvider.b.a()
            val moshiAdapter = moshi.adapter(MessageContent::class.java)
            val mxContent = try {
                moshiAdapter.fromJsonValue(eventContent)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
            val content = mxContent as MessageWithAttachmentContent
            var mxEventRef = content.url
            // encrypted attachments carry their url in the encrypted file info
            if (event.t() && content.e() != null) {
                mxEventRef = content.e()!!.e()
            }

            //trivial case of only fetching from file system

            if (isLocalFile(mxEventRef) && mxEventRef != null) {
                val localFile = File(toLocalPath(mxEventRef))
                callback.onDataReady(localFile.inputStream())
                return
            }

            val matrix = MatrixModule.getOrCreate(AppGlobals.appContext).getCurrentSession()
            val fileService = matrix?.m() ?: return callback.onLoadFailed(IllegalArgumentException("No File service"))

            val encryptionInfo = if (content.e() != null) {
                ElementToDecrypt(
                        content.e()!!.b()!!,
                        content.e()?.c()?.c()!!,
                        content.e()?.a()?.get("sha256")!!
                )
            } else null

            val fileID = content.c()
            fileService.a(
                    FileService.DownloadMode.FOR_INTERNAL_USE,
                    event.e()!!,
                    content.getFileName(),
                    fileID,
                    mxEventRef,
                    encryptionInfo,
                    FileLoadCallback(callback)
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
            cancel()
        }
    }
}
