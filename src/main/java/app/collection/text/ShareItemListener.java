/*
 * Handles action-sheet clicks by ignoring the tapped position and passing the detail screen's
 * collection to CollectionNavigator.forwardCollection. It reads collectionBean at click time, not
 * at construction.
 */
package app.collection.text;

import app.collection.CollectionNavigator;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

public class ShareItemListener implements ActionSheetDialog.OnItemClickListener {
  private final TextDetailActivity activity;

  public ShareItemListener(TextDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position) {
    CollectionNavigator.forwardCollection(activity, activity.collectionBean);
  }
}
