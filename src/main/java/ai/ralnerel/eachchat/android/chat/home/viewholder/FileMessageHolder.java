/*
 * Binds a file message row. After null checks it shows the file name, a human-readable size and an
 * extension-based icon, picks the bubble by message side, and registers click and long-click on
 * the file layout for the adapter to handle.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文件消息类型
 */
public class FileMessageHolder {


    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean) {
        if (chatBean == null || chatBean.getMsg() == null) {
            return;
        }
        boolean isLeft = chatBean.isLeft();
        FileMsgContent msgContent = (FileMsgContent) chatBean.getMsg().getMsgContent();
        if (msgContent == null) {
            return;
        }
        // A null or empty file name shows as an empty string. Size formatting and icon choice are
        // left to FileUtils.formatSize and FileUtils.iconFor.
        helper.setText(R.id.file_name, TextUtils.isEmpty(msgContent.getFileName()) ? "" : msgContent.getFileName())
                .setText(R.id.file_size, FileUtils.formatSize(msgContent.getFileSize()))
                .setImageResource(R.id.file_image, FileUtils.iconFor(msgContent.getExt()))
                .setBackgroundRes(R.id.file_layout, isLeft ? ai.ralnerel.eachchat.android.R.mipmap.message_receivetxt_bubble : ai.ralnerel.eachchat.android.R.mipmap.message_send_file_bubble)
                .addOnClickListener(R.id.file_layout)
                .addOnLongClickListener(R.id.file_layout);
    }
}
