/*
 * Binds a file message row: file name, formatted size, an icon chosen by extension, and a bubble
 * background that depends on whether the message is incoming. Click and long-click on the file
 * layout are then registered with the adapter.
 */
package app.chat.message.bind;

import app.share.FileUtils;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public class FileMessageBinder {
    public static void bindFileMessage(Context context, BaseViewHolder helper, MessageItem item) {
        // Returns without setting anything when the item, its message or its file content is
        // missing.
        if (item == null || item.getMessage() == null) {
            return;
        }
        boolean isLeft = item.isIncoming();

        FileMsgContent msgContent = (FileMsgContent) item.getMessage().getMsgContent();
        if (msgContent == null) {
            return;
        }
        helper.setText(R.id.file_name, TextUtils.isEmpty(msgContent.getFileName()) ? "" : msgContent.getFileName())
                .setText(R.id.file_size, FileUtils.formatSize(msgContent.getFileSize()))
                .setImageResource(R.id.file_image, FileUtils.iconFor(msgContent.getExt()))
                .setBackgroundRes(R.id.file_layout, isLeft ? R.mipmap.message_receivetxt_bubble : R.mipmap.message_send_file_bubble)
                .addOnClickListener(R.id.file_layout).addOnLongClickListener(R.id.file_layout);
    }
}
