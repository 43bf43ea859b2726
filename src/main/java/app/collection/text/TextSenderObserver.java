/*
 * Fills one list row's sender line once a user lookup emits. A non-null user is stored on the bean
 * before the text is built, while a null user leaves the bean unchanged. The row shows the display
 * name, three spaces and the formatted timestamp, for example "<name>   <time>".
 */
package app.collection.text;

import app.rx.SimpleObserver;
import app.collection.ViewIds;
import app.player.Duration;

import android.util.Log;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import org.matrix.android.sdk.api.session.user.model.User;

public class TextSenderObserver extends SimpleObserver<User> {
  private final CollectionTextAdapter adapter;
  private final CollectionBean bean;
  private final BaseViewHolder holder;

  public TextSenderObserver(CollectionTextAdapter adapter, CollectionBean bean, BaseViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  @Override public void onNext(User matrixUser) {
    // Any Throwable raised while updating the row is logged here and not passed on to the stream.
    try {
      if (matrixUser != null) bean.setUser(matrixUser);
      holder.setText(ViewIds.collection_sender_tv, bean.getDisplayName() + "   " + Duration.formatTimestamp(bean.getTimestamp()));
    } catch (Throwable e) {
      Log.e("TextSenderObserver", "Failed to set sender text", e);
    }
  }
}
