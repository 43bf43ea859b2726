/*
 * Binds a call-record chat item into a list row: it picks the bubble by message side, registers
 * click and long-click on the bubble, and for text content sets the message text with a call icon
 * on its left. Nothing is bound when the item or its message is null.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class VoiceVideoCallMessageHolder {
    public static void bindData(Context context, BaseViewHolder holder, ChatBean data) {
        if (data == null || data.getMsg()==null){
            return;
        }
        boolean isLeft = data.isLeft();
        // The text colour, bubble and listeners are set before the content-type check, so they
        // apply even when the content is not text.
        holder.setTextColor(R.id.text_msg,
                context.getResources().getColor(ai.ralnerel.eachchat.android.chat.R.color.black));
        holder.setBackgroundRes(R.id.text_layout,
                isLeft ? ai.ralnerel.eachchat.android.R.mipmap.message_receivetxt_bubble
                        : ai.ralnerel.eachchat.android.R.mipmap.message_sendtxt_bubble);
        holder.addOnClickListener(R.id.text_layout)
                .addOnLongClickListener(R.id.text_layout);
        // Any other content type leaves the text and icon unset.
        if (data.getMsg().getMsgContent() instanceof TextMsgContent) {
            TextMsgContent textMsgContent = (TextMsgContent) data.getMsg().getMsgContent();
            TextView messageItem = holder.getView(R.id.text_msg);
            messageItem.setText(textMsgContent.getText());
            // content type 107 is a voice call, anything else here is a video call
            messageItem.setCompoundDrawablesWithIntrinsicBounds(data.getMsg().getMsgContentType()==107?R.mipmap.icon_voice_call_message:R.mipmap.icon_video_call_message,0,0,0);
            // Converts 4 dp to pixels for the current screen density, so the gap between icon and
            // text stays the same size across displays.
            messageItem.setCompoundDrawablePadding(ScreenUtils.dip2px(context,4));
        }
        holder.setGone(ai.ralnerel.eachchat.android.chat.R.id.title_msg,false);
    }
}
