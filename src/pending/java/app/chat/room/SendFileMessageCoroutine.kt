/*
 * Sends the file at path into the room as a file attachment after two gates: a storage-usage check
 * against the configured limit, then chatModel.checkFile. Either gate can stop the send, and any
 * throwable is stored in chatModel.error.
 */
package app.chat.room

import android.net.Uri
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.share.FileUtils
import app.attachment.StringRes
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import java.io.File

internal class SendFileMessageCoroutine(
    private val chatModel: ChatModel,
    private val activity: BaseCompatActivity,
    private val path: String
) {

    suspend fun run() {
        try {
            // A null usage count skips the limit check, so sending proceeds.
            val usageCount = FileUsageCountCoroutine(chatModel).run()

            // the storage limit is given in GB, the used count in bytes
            if (usageCount != null) {
                // E.g. a limit of 1 means 1073741824 bytes; 0 or less disables the check.
                if (AppConfig.storageLimit() > 0 && usageCount > AppConfig.storageLimit() * 1024 * 1024 * 1024) {
                    chatModel.showLimitTips(activity, StringRes.storage_is_full, StringRes.storage_is_full_tips)
                    // Returning here skips both the file check and the send.
                    return
                }
            }

            val file = File(path)
            // When checkFile returns false, nothing is sent.
            if (!chatModel.checkFile(activity, file)) {
                return
            }
            // Only the size, name, file URI and MIME type come from the file; the other numeric
            // fields are passed as 0.
            chatModel.getRoom().sendAttachment(
                ContentAttachmentData(
                    file.length(),
                    0,
                    0,
                    0,
                    0,
                    0,
                    file.name,
                    Uri.fromFile(file),
                    FileUtils.getMimeType(file),
                    ContentAttachmentData.Type.FILE
                ), true, setOf(chatModel.getRoom().getScope())
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            // The error is stored rather than rethrown, so run() returns normally.
            chatModel.error.value = e
        }
    }
}
