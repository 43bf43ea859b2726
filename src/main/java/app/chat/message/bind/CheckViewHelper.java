/*
 * Drives the per-message selection checkbox: it is shown only while the list is in choose mode,
 * its icon shows whether the message id is in the chosen list, and tapping it asks the adapter to
 * toggle the item.
 */
package app.chat.message.bind;

import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheckViewHelper {

  public static void bindCheck(Context context,
      BaseViewHolder helper,
      MessageItem item,
      boolean isChooseMode,
      List<String> chooseIds,
      ChatAdapter adapter) {
    View checkView = helper.getView(R.id.check_view);
    // Layouts without a check view are left untouched.
    if (checkView == null) {
      return;
    }
    helper.setGone(R.id.check_view, isChooseMode);
    if (!isChooseMode) {
      return;
    }

    if (chooseIds.contains(item.getMessage().getMsgId())) {
      helper.setImageResource(R.id.check_view, R.mipmap.select_message_checked);
    } else {
      helper.setImageResource(R.id.check_view, R.mipmap.select_message_nocheck);
    }
    checkView.setOnClickListener(v -> {
      adapter.toggleSelection(item);
    });
  }
}
