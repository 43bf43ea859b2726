package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.event.SendMessageEvent;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 状态栏的Holder
 */
public class MessageStatusHolder {

    /**
     * Shows the send status. Statuses 0 and 3 show read/unread text, but only for messages with a
     * secretId. Status 1 spins the sending icon. Status 2 offers a resend for some content types.
     */
    public static void bindData(Context context,BaseViewHolder helper, ChatBean chatBean, long mReadSequenceId) {
        Message message = chatBean.getMsg();
        int status = message.getStatus();
        View messageStatusView = helper.getView(R.id.message_status);
        // Recycled views may still run a previous row's spinner or hold its resend listener.
        messageStatusView.clearAnimation();
        messageStatusView.setOnClickListener(null);
        if (status == 0 || status == 3) {
            if (message.getSecretId() != null) {
                helper.setVisible(R.id.message_status_layout, true)
                        .setGone(R.id.message_status, false)
                        .setGone(R.id.tv_read_status, true)
                        .setTextColor(R.id.tv_read_status, getReadStatus(mReadSequenceId, message) ? context.getResources().getColor(ai.ralnerel.eachchat.android.chat.R.color.forward_msg_content) : context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.send_btn_color))
                        .setText(R.id.tv_read_status, getReadStatus(mReadSequenceId, message) ? R.string.message_read_status_read : R.string.message_read_status_unread);
            } else {
                helper.setVisible(R.id.message_status_layout, false);
            }
            return;
        }
        helper.setVisible(R.id.message_status_layout, true)
                .setGone(R.id.message_status, true)
                .setGone(R.id.tv_read_status, false);
        switch (status) {
            case 1:
                helper.setImageResource(R.id.message_status, ai.ralnerel.eachchat.android.R.mipmap.message_sending);
                RotateAnimation animation;
                // Rotates about the centre once every 3 seconds, repeating forever (a count of -1
                // means infinite).
                animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(3000);
                animation.setRepeatCount(-1);
                animation.setInterpolator(new LinearInterpolator());
                messageStatusView.setAnimation(animation);
                animation.startNow();
                break;
            case 2:
                // Only types 101, 102, 103 and 105 get the error icon and resend dialog. Other
                // types get no image or listener here.
                if (message.getMsgContentType() != 101 &&
                        message.getMsgContentType() != 103 &&
                        message.getMsgContentType() != 102 &&
                        message.getMsgContentType() != 105) {
                    break;
                }
                helper.setImageResource(R.id.message_status, ai.ralnerel.eachchat.android.R.mipmap.message_send_msg_error);
                helper.getView(R.id.message_status).setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    new AlertDialog(context).builder()
                            .setTitle(R.string.resend_message_title)
                            .setPositiveButton(ai.ralnerel.eachchat.android.R.string.sure, viewView -> {
                                VdsAgent.lambdaOnClick(viewView);
                                // Resending posts the same Message object in a SendMessageEvent.
                                EventBus.getDefault().post(new SendMessageEvent(message));
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                });
                break;
        }
    }



    /**
     * A message counts as read when its sequence id is positive and not above seqId. With seqId
     * 10, ids 1 to 10 are read, and id 0 is never read.
     */
    public static boolean getReadStatus(long seqId,Message message) {
        return message.getSequenceId() > 0 && message.getSequenceId() <= seqId;
    }
}
