/*
 * Binds a message's sender avatar and optional name. bindAvatar resets the views and tags the
 * avatar with the sender id. It then takes the user from the message item, from the adapter's
 * shared cache, or from a background lookup delivered through UserAvatarObserver. Every path ends
 * in setAvatar, which applies the user only if the tag still matches that user's id.
 */
package app.chat.message.bind;

import app.chat.group.item.MessageItem;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserAvatarHelper {

  /**
   * Entry point used by UserAvatarObserver; it forwards unchanged to setAvatar.
   */
  public static void setAvatarUser(Context context,
      BaseViewHolder holder,
      User user,
      boolean isShowName,
      MessageItem msgItem,
      ChatAdapter adapter) {
    setAvatar(context, holder, user, isShowName, msgItem, adapter);
  }

  public static void bindAvatar(Context context, BaseViewHolder helper, MessageItem item, boolean isShowName, ChatAdapter adapter) {
    helper.addOnLongClickListener(R.id.user_avatar);
    // The default image, the cleared click listener and the empty name undo whatever the recycled
    // holder showed for a previous message.
    helper.setImageResource(R.id.user_avatar, R.mipmap.default_person_icon);
    View view = helper.getView(R.id.user_avatar);
    view.setOnClickListener(null);
    if (helper.getView(R.id.user_name) != null) {
      helper.setText(R.id.user_name, "");
    }
    view.setTag(R.id.user_id, item.getMessage().getFromId());
    if (item.getUser() != null) {
      setAvatar(context, helper, item.getUser(), isShowName, item, adapter);
    } else {
      String userId = item.getMessage().getFromId();
      User user = ChatAdapter.getUser(userId);
      if (user != null) {
        setAvatar(context, helper, user, isShowName, item, adapter);
      } else {
        Observable.<User>create(e -> {
          User user1;
          // The signed-in user comes from UserCache and any other sender from the user store; a
          // failed lookup yields an empty User, so the observer still runs.
          if (TextUtils.equals(item.getMessage().getFromId(), UserCache.getUserId())) {
            user1 = UserCache.getUser();
          } else {
            user1 = UserStoreHelper.getUserById(item.getMessage().getFromId(), false, false);
          }
          if (user1 == null) {
            user1 = new User();
          }
          e.onNext(user1);
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserAvatarObserver(item, context, helper, isShowName, adapter));
      }
    }
  }

  /**
   * A null user only resets the default image. Otherwise the method loads the avatar, makes a tap
   * toggle selection in choose mode or open the user's info, and shows the name when isShowName is
   * true.
   */
  public static void setAvatar(Context context, BaseViewHolder holder, User user, boolean isShowName, MessageItem msgItem, ChatAdapter adapter) {
    if (user == null) {
      holder.setImageResource(R.id.user_avatar, R.mipmap.default_person_icon);
      return;
    }
    // the holder may have been rebound to another message meanwhile
    String user_id = (String) holder.getView(R.id.user_avatar).getTag(R.id.user_id);
    if (!TextUtils.equals(user_id, user.getId())) {
      return;
    }
    User.loadAvatar(context, user.getAvatar(), holder.getView(R.id.user_avatar));
    holder.getView(R.id.user_avatar).setOnClickListener(v -> {
      if (adapter.isChooseMode()) {
        adapter.toggleSelection(msgItem);
      } else {
        UserInfoActivity.start(user.getId());
      }
    });

    if (holder.getView(R.id.user_name) != null) {
      holder.setGone(R.id.user_name, isShowName);
      holder.setText(R.id.user_name, user.getDisplayName());
    }
  }
}
