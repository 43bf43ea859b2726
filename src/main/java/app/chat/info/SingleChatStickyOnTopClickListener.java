/*
 * Passes clicks that DebouncingOnClickListener lets through on to
 * SingleChatInformationActivity.onClick. It stores the view binding with the activity it targets.
 */
package app.chat.info;

import ai.ralnerel.eachchat.android.chat.info.SingleChatInformationActivity;
import ai.ralnerel.eachchat.android.chat.info.SingleChatInformationActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SingleChatStickyOnTopClickListener extends DebouncingOnClickListener {
  public final SingleChatInformationActivity_ViewBinding binding;
  public final SingleChatInformationActivity activity;

  public SingleChatStickyOnTopClickListener(SingleChatInformationActivity_ViewBinding binding,
      SingleChatInformationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view goes to the activity's shared onClick, which has to tell this control apart
   * by that view.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
