/*
 * Binds the voice_record_view view from a source view onto a ChatActivity field, and nulls that
 * field on unbind.
 */
package ai.ralnerel.eachchat.android.chat.home;

import ai.ralnerel.eachchat.R;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no voice_record_view.
    target.voiceRecordView = Utils.findRequiredView(source, R.id.voice_record_view, "field 'voiceRecordView'");
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRecordView = null;
  }
}
