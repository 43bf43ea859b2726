/*
 * Binds the title bar field of the team tab and sends clicks on the create button to createTeam.
 * unbind clears both and may run only once.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class TeamAppHomeFragment_ViewBinding implements Unbinder {
  private TeamAppHomeFragment target;

  private View createTeamClickView;

  public TeamAppHomeFragment_ViewBinding(final TeamAppHomeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The create button has no field of its own; only its click listener is set, and the view is
    // kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.create_team_fb, "method 'createTeam'");
    createTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTeam(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamAppHomeFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    createTeamClickView.setOnClickListener(null);
    createTeamClickView = null;
  }
}
