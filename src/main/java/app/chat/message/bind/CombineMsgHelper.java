/*
 * Fills a combined-message bubble with its title and text, picks the incoming or outgoing bubble
 * background, and registers click and long-click on the bubble so the adapter's child listeners
 * receive them.
 */
package app.chat.message.bind;

import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public class CombineMsgHelper {

  public static void bindCombine(Context context, BaseViewHolder helper, MessageItem item) {
    if (item == null || item.getMessage() == null) {
      return;
    }

    boolean isLeft = item.isIncoming();

    CombineMsgContent content = (CombineMsgContent) item.getMessage().getMsgContent();
    // A message with no content leaves the recycled views as they were.
    if (content == null) {
      return;
    }

    helper.setText(R.id.title_tv, content.getTitle())
        .setText(R.id.content_tv, content.getText())
        .setBackgroundRes(R.id.combine_layout, isLeft ? R.mipmap.message_receivetxt_bubble : R.mipmap.message_send_file_bubble)
        .addOnClickListener(R.id.combine_layout)
        .addOnLongClickListener(R.id.combine_layout);
  }
}
