/*
 * Receives, on the main thread, the user looked up for a message's sender and hands it to
 * UserAvatarHelper, using the binding context captured at construction.
 */
package app.chat.message.bind;

import app.rx.SimpleObserver;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public final class UserAvatarObserver extends SimpleObserver<User> {

  public final MessageItem msgItem;
  public final Context context;
  public final BaseViewHolder holder;
  public final boolean isShowName;
  public final ChatAdapter adapter;

  public UserAvatarObserver(MessageItem msgItem, Context context, BaseViewHolder holder, boolean isShowName, ChatAdapter adapter) {
    this.msgItem = msgItem;
    this.context = context;
    this.holder = holder;
    this.isShowName = isShowName;
    this.adapter = adapter;
  }

  @Override
  public void onNext(User user) {
    try {
      // Only a user with an id is cached under the sender id and attached to the item, so an empty
      // placeholder from a failed lookup is never stored.
      if (!TextUtils.isEmpty(user.getId())) {
        ChatAdapter.putUser(msgItem.getMessage().getFromId(), user);
        msgItem.setUser(user);
      }
      UserAvatarHelper.setAvatarUser(context, holder, user, isShowName, msgItem, adapter);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
