/*
 * Defines a title bar icon action whose constructor passes its int argument on to IconAction.
 * Tapping the icon opens the text detail screen's action sheet.
 */
package app.collection.text;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

import android.view.View;

public class TextBackClickListener extends TitleBar.IconAction {
  private final TextDetailActivity activity;

  public TextBackClickListener(TextDetailActivity activity, int i) {
    super(i);
    this.activity = activity;
  }

  @Override public void onAction(View view) {
    activity.showActionSheet();
  }
}
