/*
 * Handles action-sheet clicks by ignoring the tapped position and asking the text detail screen to
 * show its delete confirmation dialog.
 */
package app.collection.text;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

public class DeleteItemListener implements ActionSheetDialog.OnItemClickListener {
  private final TextDetailActivity activity;

  public DeleteItemListener(TextDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position) {
    activity.showDeleteDialog();
  }
}
