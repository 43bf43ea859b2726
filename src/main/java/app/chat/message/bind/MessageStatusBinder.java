/*
 * Shows a message's send state in its status area. Status 1 spins a sending icon. Status 2 shows
 * an error icon that asks for confirmation before posting a resend event. Statuses 0 and 3 show a
 * read or unread label when the message has a secret id, and hide the status area otherwise. Read
 * state comes from comparing the message's sequence id with a maximum supplied by the caller.
 */
package app.chat.message.bind;

import app.event.MessageBean;
import app.backup.prefs.AlertDialogBuilder;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class MessageStatusBinder {
    public static void bindReadStatus(Context context, BaseViewHolder helper, MessageItem item, long max) {
        final Message message = item.getMessage();
        int status = message.getStatus();
        View statusView = helper.getView(R.id.message_status);
        // Clearing the animation and click listener first stops a recycled row from spinning or
        // offering a resend for a message it no longer shows.
        statusView.clearAnimation();
        statusView.setOnClickListener(null);
        if (status == 0 || status == 3) {
            if (message.getSecretId() != null) {
                // The icon is hidden and the label shown, with both its text and its colour chosen
                // by isReadByAll.
                helper.setVisible(R.id.message_status_layout, true).setGone(R.id.message_status, false).setGone(R.id.tv_read_status, true)
                        .setTextColor(R.id.tv_read_status, isReadByAll(max, message) ? context.getResources().getColor(R.color.forward_msg_content) : context.getResources().getColor(R.color.send_btn_color))
                        .setText(R.id.tv_read_status, isReadByAll(max, message) ? R.string.message_read_status_read : R.string.message_read_status_unread);
            } else {
                helper.setVisible(R.id.message_status_layout, false);
            }
        } else {
            helper.setVisible(R.id.message_status_layout, true).setGone(R.id.message_status, true).setGone(R.id.tv_read_status, false);
            if (status == 1) {
                helper.setImageResource(R.id.message_status, R.mipmap.message_sending);
                // One full turn around the view's centre every 3 seconds, repeated without end at
                // constant speed.
                RotateAnimation loadingAnimation = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                loadingAnimation.setDuration(3 * 1000);
                loadingAnimation.setRepeatCount(Animation.INFINITE);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                statusView.setAnimation(loadingAnimation);
                loadingAnimation.startNow();
            } else if (status == 2) {
                // only these content types offer a resend
                if (message.getMsgContentType() != 101 && message.getMsgContentType() != 103 && message.getMsgContentType() != 102 &&
                        message.getMsgContentType() != 105)
                    return;
                helper.setImageResource(R.id.message_status, R.mipmap.message_send_msg_error);
                // The dialog is built on each tap of the status icon, and its cancel button has no
                // action of its own.
                helper.getView(R.id.message_status).setOnClickListener(v -> {
                    AlertDialogBuilder builder = new AlertDialogBuilder(context).build().setTitle(R.string.resend_message_title);
                    builder.setPositiveButton(R.string.sure, view -> {
                        // A confirmed resend posts a MessageBean for this message through EventBus.getDefault().
                        EventBus.getDefault().post(new MessageBean(message));
                    });
                    builder.setNegativeButton(R.string.cancel, null).show();
                });
            }
        }
    }

    /**
     * Read means a positive sequence id no greater than max. With max 120, sequence 118 or 120
     * counts as read, 121 as unread, and 0 or below always as unread.
     */
    public static boolean isReadByAll(long max, Message message) {
        return message.getSequenceId() > 0 && message.getSequenceId() <= max;

    }
}
