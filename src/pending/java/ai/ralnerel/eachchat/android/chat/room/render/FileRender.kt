/*
 * Binds file messages by decoding the clear content map into a file content model with Moshi, then
 * showing the name, formatted size, a mime-based icon and a sender-side bubble. getText builds a
 * one-line summary from the same decoding.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import app.share.FileUtils
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class FileRender : BaseRender() {

  override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {
    // With no clear content or a failed decode the row is left untouched; the outer catch also
    // covers errors while setting views.
    val clear = timelineEventWrap.timelineEvent.root.clearContent ?: return
    try {
      val moshi = MoshiProvider.providesMoshi()
      val jsonAdapter = moshi.adapter(MessageFileContent::class.java)

      val fileContent = try {
        jsonAdapter.fromJsonValue(clear)
      } catch (e: Exception) {
        Timber.e(e, "To model failed : $e")
        null
      } ?: return
      // A missing mime type, or one that FileUtils.getExt maps to null, falls back to the .file
      // suffix.
      val suffix = fileContent.info?.mimeType?.let { FileUtils.getExt(it) } ?: ".file"

      // Without file info the size reads 0 and the icon is the one FileUtils gives for a null
      // suffix.
      if (fileContent.info != null) {
        helper.setText(R.id.file_size, FileUtils.bytes2Display(fileContent.info!!.size))
            .setImageResource(R.id.file_image, FileUtils.getIconResId(suffix))
      } else helper.setText(R.id.file_size, "0")
          .setImageResource(R.id.file_image, FileUtils.getIconResId(null))


      // Received files get the receive bubble and own files the send bubble; the whole layout
      // takes clicks and long clicks.
      helper.setText(R.id.file_name, fileContent.fileName).setBackgroundRes(R.id.file_layout, if (!timelineEventWrap.isMe)
        R.mipmap.message_receivetxt_bubble else R.mipmap.message_send_file_bubble).addOnClickListener(R.id.file_layout).addOnLongClickListener(R.id.file_layout)
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }


  override fun getText(context: Context, event: Event): String {
    val clear = event.clearContent
    if (clear != null) {
      val moshi = MoshiProvider.providesMoshi()
      val jsonAdapter = moshi.adapter(MessageFileContent::class.java)
      val fileContent = try {
        jsonAdapter.fromJsonValue(clear)
      } catch (e: Exception) {
        Timber.e(e, "To model failed : $e")
        null
      }
      // Gives the file label followed by the file name, or the label alone when decoding fails; no
      // clear content gives an empty string.
      return if (fileContent != null) context.getString(R.string.file_message_content) + fileContent.fileName else context.getString(R.string.file_message_content)
    }
    return ""
  }

  /**
   * Reads the mimetype key from a raw content map, giving an empty string when it is absent.
   */
  fun getMimeType(map: Map<String, Any>): String {
    val type = map["mimetype"]
    return if (type == null) "" else type.toString()
  }

  companion object {
    fun getLayout(isMe: Boolean): Int {
      return if (isMe) R.layout.chat_msg_file_right_item else R.layout.chat_msg_file_left_item
    }
  }
}
