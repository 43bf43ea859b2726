/*
 * Binds a TeamChatMoreActivity to its layout: it fills the titleBar field and sends debounced
 * clicks from the search-history, file-manager and clear-history views to the activity's single
 * onClick method. That method tells the three views apart by id. unbind clears the field and all
 * three listeners, and throws IllegalStateException if it is called a second time.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamChatMoreActivity_ViewBinding implements Unbinder {
  private TeamChatMoreActivity target;

  /**
   * These three view fields hold the clickable views only so unbind can remove their listeners,
   * since the activity keeps no fields for them.
   */
  private View view7f08043d;

  private View view7f08019f;

  private View view7f0800e9;

  public TeamChatMoreActivity_ViewBinding(TeamChatMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamChatMoreActivity_ViewBinding(final TeamChatMoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.search_history_rl, "method 'onClick'");
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.file_manager_rl, "method 'onClick'");
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.clear_history_tv, "method 'onClick'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamChatMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching
    // views that were already released.
    this.target = null;

    target.titleBar = null;

    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
  }
}
