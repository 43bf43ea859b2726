/*
 * Binds ManagerMemberActivity's recyclerView and titleBar fields to the views with matching ids.
 * findRequiredViewAsType fails when a view is absent or has another type. unbind nulls the fields
 * and throws if it is called a second time.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class ManagerMemberActivity_ViewBinding implements Unbinder {
  private ManagerMemberActivity target;

  public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ManagerMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
