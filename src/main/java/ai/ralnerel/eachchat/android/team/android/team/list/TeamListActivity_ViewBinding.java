/*
 * Injects and clears TeamListActivity's titleBar field. The one-argument constructor looks the
 * view up under the window's decor view, and unbind sets the field back to null.
 */
package ai.ralnerel.eachchat.android.team.android.team.list;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

/**
 * Class holding view injections for TeamListActivity.
 */
public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without R.id.title_bar fails at bind time instead of leaving
    // the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    // The target is cleared before the field, so any second call to unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
