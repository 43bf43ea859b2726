/*
 * Decides whether a message row shows a send-time header and fills that header with the formatted
 * timestamp.
 */
package app.chat.message.bind;

import app.util.TimeFormatter;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.utils.PrettyDateFormat;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public class MessageTimeBinder {
    public static PrettyDateFormat timeFormat = new PrettyDateFormat("# HH:mm", "yyyy年MM月dd日 HH:mm");

    public static void bindSendTime(final Context context, BaseViewHolder helper, final MessageItem item, MessageItem preItem) {
        // The header's visibility follows only the gap to the previous item. Once a time has been
        // shown, the item's flag stays set, so its time text is filled again on later binds.
        boolean isNeedShow = item.isShowSendTime() || needShowTime(item, preItem);
        helper.setGone(R.id.msg_header_layout, needShowTime(item, preItem));
        if (isNeedShow) {
            item.setShowSendTime(true);
            String sendTimeStr = null;
            try {
                sendTimeStr = TimeFormatter.INSTANCE.formatTime(item.getMessage().getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(sendTimeStr)) {
                helper.setText(R.id.msg_send_time, sendTimeStr);
            }
        }
    }

    // true when the two messages are at least a minute apart
    public static boolean needShowTime(MessageItem message, MessageItem preMessage) {
        // A missing neighbour, such as before the first message, always shows the time, and so
        // does any exception while reading the timestamps.
        if (preMessage == null || message == null) {
            return true;
        }
        long skip;
        try {
            // The difference is divided by 1000 and truncated, so 59999 gives 59 and no header,
            // while 60000 gives 60 and a header. A negative gap never shows one.
            skip = (message.getMessage().getTimestamp() - preMessage.getMessage().getTimestamp()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return skip >= 60;
    }
}
