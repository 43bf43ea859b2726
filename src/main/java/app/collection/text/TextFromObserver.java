/*
 * Receives a sender name and fills the detail screen's sender line. It formats the
 * collection_text_from string with the name and the collection's formatted origin timestamp.
 */
package app.collection.text;

import app.rx.SimpleObserver;
import app.collection.StringRes;
import app.player.Duration;

import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

public class TextFromObserver extends SimpleObserver<String> {
  private final TextDetailActivity activity;

  public TextFromObserver(TextDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(String name) {
    // An emission that arrives while the screen is closing is dropped before any view is touched.
    if (activity.isFinishing()) return;
    activity.messageSenderTV.setText(String.format(activity.getString(StringRes.collection_text_from), name, Duration.formatTimestamp(activity.collectionBean.getFromTimestamp())));
  }
}
