/*
 * RxJava observer that writes a looked-up user's display name into the sender text view of the
 * holder it was built with; any error while setting the text is swallowed.
 */
package app.chat.message.bind;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import com.chad.library.adapter.base.BaseViewHolder;

public final class FromUserNameObserver extends SimpleObserver<User> {
  public final BaseViewHolder holder;

  public FromUserNameObserver(BaseViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onNext(User user) {
    try {
      holder.setText(R.id.from_user_tv, user.getDisplayName());
    } catch (Throwable ignored) {
    }
  }
}
