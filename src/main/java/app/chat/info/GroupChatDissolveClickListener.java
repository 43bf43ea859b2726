/*
 * Sends each click that passes ButterKnife's debouncing on to
 * GroupChatInformationActivity.onClick. It keeps the view binding next to the activity.
 */
package app.chat.info;

import ai.ralnerel.eachchat.android.chat.info.GroupChatInformationActivity;
import ai.ralnerel.eachchat.android.chat.info.GroupChatInformationActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class GroupChatDissolveClickListener extends DebouncingOnClickListener {
  public final GroupChatInformationActivity_ViewBinding binding;
  public final GroupChatInformationActivity activity;

  public GroupChatDissolveClickListener(GroupChatInformationActivity_ViewBinding binding,
      GroupChatInformationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The shared onClick in the activity receives the clicked view and must distinguish this control
   * from the others by it.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
