/*
 * Binds the chat screen's title bar and voice record view from a source view, by default the
 * activity's decor view, into the activity's fields. unbind nulls both fields and drops the
 * target. Calling it again throws.
 */
package ai.ralnerel.eachchat.android.chat.room;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RoomChatActivity_ViewBinding implements Unbinder {
  private RoomChatActivity target;

  public RoomChatActivity_ViewBinding(RoomChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomChatActivity_ViewBinding(RoomChatActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The string names the field in the error raised when the id is not found in the source.
    target.voiceRecordView = Utils.findRequiredView(source, R.id.voice_record_view, "field 'voiceRecordView'");
  }

  @Override
  public void unbind() {
    RoomChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw.
    this.target = null;

    target.titleBar = null;
    target.voiceRecordView = null;
  }
}
