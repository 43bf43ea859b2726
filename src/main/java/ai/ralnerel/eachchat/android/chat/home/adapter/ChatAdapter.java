/*
 * Feeds a RecyclerView list of chat messages. The constructor maps each ChatBean view type to a
 * row layout, and convert() hands each row to the binder for its type, then adds time, avatar,
 * read status and a selection check box. The append, prepend, update and remove methods edit the
 * message list passed in, in place, and rely on MessageItem equality to skip or find duplicates.
 * Selection state lives in two parallel lists, ids and messages, which toggleSelection and
 * clearSelection change together. A static cache maps user ids to User objects and is shared by
 * every adapter instance.
 */
package ai.ralnerel.eachchat.android.chat.home.adapter;

import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import app.chat.group.item.MessageItem;
import app.chat.message.bind.CheckViewHelper;
import app.chat.message.bind.CombineMsgHelper;
import app.chat.message.bind.FeedbackMessageBinder;
import app.chat.message.bind.FileMessageBinder;
import app.chat.message.bind.ImageMessageBinder;
import app.chat.message.bind.MessageStatusBinder;
import app.chat.message.bind.MessageTimeBinder;
import app.chat.message.bind.TextMessageBinder;
import app.chat.message.bind.TextMsgHelper;
import app.chat.message.bind.TopicMsgHelper;
import app.chat.message.bind.UserAvatarHelper;
import app.chat.message.bind.VoiceMsgHelper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder> {
  public List<MessageItem> messages;
  public boolean showName;
  /**
   * Highest sequence id known to be read. Only updateReadStatusMaxSeqId raises it, and it is
   * passed to the read-status binder for outgoing rows.
   */
  public long readStatusMaxSeqId;
  public boolean chooseMode;
  /**
   * Kept in step with selectedMessages: an id is here exactly when its Message is there, because
   * both lists are toggled and cleared together.
   */
  public List<String> selectedMsgIds = new ArrayList<>();
  public List<Message> selectedMessages = new ArrayList<>();
  public Context context;

  public ChatAdapter(Context context, List<MessageItem> data, long readStatusMaxSeqId) {
    super(data);
    this.context = context;
    this.messages = data;
    this.readStatusMaxSeqId = readStatusMaxSeqId;
    addItemType(ChatBean.LEFT_TEXT, R.layout.msg_text_left_item);
    addItemType(ChatBean.RIGHT_TEXT, R.layout.msg_text_right_item);
    addItemType(ChatBean.LEFT_FILE, R.layout.msg_file_left_item);
    addItemType(ChatBean.RIGHT_FILE, R.layout.msg_file_right_item);
    addItemType(ChatBean.LEFT_IMAGE, R.layout.msg_image_left_item);
    addItemType(ChatBean.RIGHT_IMAGE, R.layout.msg_image_right_item);
    addItemType(ChatBean.FEEDBACK, R.layout.msg_feedback_item);
    // Unknown types and the four call types reuse the text layouts, and DELETE_MSG maps to an
    // empty layout, so a deleted message takes a row with no content.
    addItemType(ChatBean.UNKNOWN_LEFT, R.layout.msg_text_left_item);
    addItemType(ChatBean.UNKNOWN_RIGHT, R.layout.msg_text_right_item);
    addItemType(ChatBean.DELETE_MSG, R.layout.empty_layout);
    addItemType(ChatBean.LEFT_VOICE, R.layout.msg_voice_left_item);
    addItemType(ChatBean.RIGHT_VOICE, R.layout.msg_voice_right_item);
    addItemType(ChatBean.LEFT_COMBINE, R.layout.msg_combine_left_item);
    addItemType(ChatBean.RIGHT_COMBINE, R.layout.msg_combine_right_item);
    addItemType(ChatBean.LEFT_VOICE_CALL, R.layout.msg_text_left_item);
    addItemType(ChatBean.LEFT_VIDEO_CALL, R.layout.msg_text_left_item);
    addItemType(ChatBean.RIGHT_VOICE_CALL, R.layout.msg_text_right_item);
    addItemType(ChatBean.RIGHT_VIDEO_CALL, R.layout.msg_text_right_item);
    addItemType(ChatBean.LEFT_TOPIC, R.layout.msg_topic_left_item);
    addItemType(ChatBean.RIGHT_TOPIC, R.layout.msg_topic_right_item);
  }

  public boolean isChooseMode() {
    return chooseMode;
  }

  public void setChooseMode(boolean chooseMode) {
    this.chooseMode = chooseMode;
  }

  public void toggleSelection(MessageItem bean){
    if (bean == null)
      return;
    // Membership is checked by message id, so a second toggle for the same id removes it from both
    // lists. A full redraw follows so every row's check box matches the selection.
    if (selectedMsgIds.contains(bean.getMessage().getMsgId())){
      selectedMsgIds.remove(bean.getMessage().getMsgId());
      selectedMessages.remove(bean.getMessage());
    } else {
      selectedMsgIds.add(bean.getMessage().getMsgId());
      selectedMessages.add(bean.getMessage());
    }
    notifyDataSetChanged();
  }

  public List<Message> getSelectedMessages() {
    return selectedMessages;
  }

  public void clearSelection() {
    // Leaving choose mode also empties both selection lists.
    chooseMode = false;
    selectedMsgIds.clear();
    selectedMessages.clear();
    notifyDataSetChanged();
  }

  @Override
  public void convert(BaseViewHolder helper, MessageItem item) {
    if (item == null || item.getMessage() == null)
      return;
    // Rows whose message status is 1000 return before any binding, so they get no content, time,
    // avatar or check box.
    if (item.getMessage().getStatus() == 1000){
      return;
    }
    switch (helper.getItemViewType()) {
      case ChatBean.UNKNOWN_RIGHT:
      case ChatBean.UNKNOWN_LEFT:
      case ChatBean.LEFT_TEXT:
      case ChatBean.RIGHT_TEXT:
        TextMessageBinder.bindTextMessage(context, helper, item);
        break;
      case ChatBean.LEFT_IMAGE:
      case ChatBean.RIGHT_IMAGE:
        ImageMessageBinder.bindImageMessage(context, helper, item);
        break;
      case ChatBean.LEFT_FILE:
      case ChatBean.RIGHT_FILE:
        FileMessageBinder.bindFileMessage(context, helper, item);
        break;
      case ChatBean.FEEDBACK:
        FeedbackMessageBinder.bindFeedbackMessage(context, helper, item);
        break;
      case ChatBean.LEFT_VOICE:
      case ChatBean.RIGHT_VOICE:
        VoiceMsgHelper.bindVoice(context, helper, item);
        break;
      case ChatBean.LEFT_COMBINE:
      case ChatBean.RIGHT_COMBINE:
        CombineMsgHelper.bindCombine(context, helper, item);
        break;
      case ChatBean.LEFT_VOICE_CALL:
      case ChatBean.RIGHT_VOICE_CALL:
      case ChatBean.LEFT_VIDEO_CALL:
      case ChatBean.RIGHT_VIDEO_CALL:
        TextMsgHelper.bindText(context, helper, item);
        break;
      case ChatBean.LEFT_TOPIC:
      case ChatBean.RIGHT_TOPIC:
        // The context is cast to Activity here, so topic rows throw ClassCastException if the
        // adapter was built with a non-Activity context.
        TopicMsgHelper.bind((Activity) context, helper, item);
        break;
    }
    MessageItem preMsg = null;
    // The time binder receives the item directly above this row; the row at position 0 gets null.
    int preIndex = helper.getAdapterPosition() - 1;
    if (preIndex >= 0)
      preMsg = messages.get(preIndex);
    MessageTimeBinder.bindSendTime(context, helper, item, preMsg);
    // Content type 104 skips both the avatar and the read status. For other types, outgoing rows
    // also get read status.
    if (item.getContentType() != 104) {
      UserAvatarHelper.bindAvatar(context, helper, item, showName, this);
          //avatar
      if (!item.isIncoming()) {
        MessageStatusBinder.bindReadStatus(context, helper, item, readStatusMaxSeqId);
      }
    }
    // Runs for every bound row, so each check box reflects chooseMode and the current selected
    // ids.
    CheckViewHelper.bindCheck(context, helper, item, chooseMode, selectedMsgIds, this);
  }

  public void setShowName(boolean showName) {
    this.showName = showName;
  }

  /**
   * Static, so all ChatAdapter instances share it. WeakHashMap keys are weak: an entry can vanish
   * once its uid string is no longer referenced elsewhere, so getUser may return null for a uid
   * put earlier.
   */
  public static Map<String, User> userCache = new WeakHashMap<>();
  public static void putUser(String uid, User user) {
    userCache.put(uid, user);
  }

  public static User getUser(String uid) {
    return userCache.get(uid);
  }

  public void addMessage(MessageItem model) {
    messages.add(model);
    // Only the new last position is notified; for example, a list of 4 grows to 5 and position 4
    // is reported as inserted.
    notifyItemInserted(messages.size() - 1);
  }

  public List<MessageItem> getMessages() {
    return messages;
  }

  /**
   * Timestamp for the next message is one more than the last item's timestamp, so 5000 gives 5001.
   * An empty list, or a last item with no message, falls back to the current time.
   */
  public long getNextTimestamp() {
    if (messages == null || messages.size() == 0) {
      return System.currentTimeMillis();
    }
    Message bean = messages.get(messages.size() - 1).getMessage();
    if (bean == null)
      return System.currentTimeMillis();
    else
      return bean.getTimestamp() + 1;
  }

  public void updateMessage(Message message) {
    if (message == null) {
      return;
    }
    // A throwaway wrapper used only as the lookup key for lastIndexOf, which finds the stored item
    // through MessageItem equality.
    MessageItem bean = new MessageItem();
    bean.setMessage(message);
    try {
      int index = messages.lastIndexOf(bean);
      boolean exist = index >= 0;
      if (exist) {
        // The stored item's local file path is copied onto the incoming message before it replaces
        // the old one, so an already known local file is kept.
        message.setFileLocalPath(messages.get(index).getMessage().getFileLocalPath());
        messages.get(index).setMessage(message);
        notifyItemChanged(index);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void appendMessages(List<Message> list) {
    for (Message message : list) {
      MessageItem bean = new MessageItem();
      bean.setMessage(message);
      // Messages that already have an equal item are skipped, and new ones go to the end; the
      // whole list is then redrawn.
      int index = messages.indexOf(bean);
      if (index < 0) {
        this.messages.add(bean);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Scans from the front and returns the first non-zero sequence id, skipping items whose id is 0;
   * ids [0, 0, 17, 18] give 17. Returns 0 if every id is 0 or the list is empty.
   */
  public long getFirstSeqId() {
    long seqId = 0;
    for (int i = 0; i < messages.size(); i++) {
      if (messages.get(i).getMessage().getSequenceId() != 0) {
        seqId = messages.get(i).getMessage().getSequenceId();
        break;
      }
    }
    return seqId;
  }

  /**
   * Same scan from the back: ids [0, 17, 18, 0] give 18.
   */
  public long getLastSeqId() {
    long seqId = 0;
    for (int i = messages.size() - 1; i >= 0; i--) {
      if (messages.get(i).getMessage().getSequenceId() != 0) {
        seqId = messages.get(i).getMessage().getSequenceId();
        break;
      }
    }
    return seqId;
  }

  /**
   * Replaces the contents of the existing list rather than the reference, and null leaves it
   * unchanged. No notify call is made here.
   */
  public void setMessages(List<MessageItem> messages) {
    if (messages != null) {
      this.messages.clear();
      this.messages.addAll(messages);
    }
  }

  public void clearMessages(){
    messages.clear();
    notifyDataSetChanged();
  }

  /**
   * Each message is inserted at index 0 in turn, so input [a, b, c] ends up as [c, b, a, then the
   * existing items]. Duplicates are skipped, and no notify call is made here.
   */
  public void prependMessages(List<Message> msgs) {
    if (msgs == null) {
      return;
    }
    for (int i = 0; i < msgs.size(); i++) {
      Message msg = msgs.get(i);
      MessageItem bean = new MessageItem();
      bean.setMessage(msg);
      int index = messages.indexOf(bean);
      if (index < 0) {
        messages.add(0, bean);
      }
    }
  }

  public void removeMessage(Message msg) {
    if (msg == null) {
      return;
    }

    // Removes the first item equal to a new wrapper around msg, then redraws everything.
    messages.remove(new MessageItem(msg));
    notifyDataSetChanged();
  }

  public void updateReadStatusMaxSeqId(long readStatusMaxSeqId) {
    // Equal or smaller values are ignored without a redraw. At 40, passing 35 or 40 does nothing,
    // while 41 updates and redraws.
    if (this.readStatusMaxSeqId < readStatusMaxSeqId) {
      this.readStatusMaxSeqId = readStatusMaxSeqId;
      notifyDataSetChanged();
    }
  }
}
