/*
 * Binds a text-style message: black text, an incoming or outgoing bubble, click and long-click on
 * the bubble, and a hidden title view. When the content is a TextMsgContent, it sets the text and
 * a leading call icon chosen by the message's content type.
 */
package app.chat.message.bind;

import app.chat.group.item.MessageItem;
import app.util.DensityUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class TextMsgHelper {

  public static void bindText(Context context, BaseViewHolder helper, MessageItem item) {
    if (item == null || item.getMessage() == null) {
      return;
    }

    boolean isLeft = item.isIncoming();

    helper.setTextColor(R.id.text_msg, context.getResources().getColor(R.color.black));
    helper.setBackgroundRes(R.id.text_layout,
        isLeft ? R.mipmap.message_receivetxt_bubble : R.mipmap.message_sendtxt_bubble);
    helper.addOnClickListener(R.id.text_layout)
        .addOnLongClickListener(R.id.text_layout);

    MsgContent msgC = item.getMessage().getMsgContent();

    if (msgC instanceof TextMsgContent) {
      TextMsgContent content = (TextMsgContent) msgC;
      TextView msg = helper.getView(R.id.text_msg);
      msg.setText(content.getText());
      // Content type 107 gets the voice-call icon; every other type gets the video-call icon.
      int voiceRec = item.getMessage().getMsgContentType() == 107
          ? R.mipmap.icon_voice_call_message : R.mipmap.icon_video_call_message;
      msg.setCompoundDrawablesWithIntrinsicBounds(voiceRec, 0, 0, 0);
      msg.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 4f));
    }
    // With the holder's setGone, false hides the title view for every text message.
    helper.setGone(R.id.title_msg, false);
  }
}
