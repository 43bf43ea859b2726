/*
 * Binds the title bar and recycler view of ManagerConversationActivity from its window's decor
 * view, failing fast when a required view is missing or of the wrong type. unbind clears those
 * fields and the held activity; the activity calls it from onDestroy.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.manager;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class ManagerConversationActivity_ViewBinding implements Unbinder {
  private ManagerConversationActivity target;

  @UiThread
  public ManagerConversationActivity_ViewBinding(ManagerConversationActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerConversationActivity_ViewBinding(ManagerConversationActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerConversationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
