/*
 * Binds the create-room screen's title bar from a source view, by default the activity's decor
 * view. unbind nulls the field and clears the target, so a second call throws
 * IllegalStateException.
 */
package ai.ralnerel.eachchat.android.chat.room.create;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomActivity_ViewBinding(CreateRoomActivity target, View source) {
    this.target = target;

    // Fails with an error naming titleBar if the title_bar view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
