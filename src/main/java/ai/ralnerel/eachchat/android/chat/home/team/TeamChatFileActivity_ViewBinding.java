/*
 * Connects a TeamChatFileActivity to its views: the constructor looks up the title bar, list and
 * retry view by id and stores them in the activity's fields. It also sends debounced clicks on the
 * retry view to the activity's retry method. unbind reverses this and can run only once; a second
 * call throws IllegalStateException.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamChatFileActivity_ViewBinding implements Unbinder {
  private TeamChatFileActivity target;

  /**
   * Kept so unbind can detach the click listener from the retry view, even after the activity's
   * own field has been cleared.
   */
  private View view7f080191;

  public TeamChatFileActivity_ViewBinding(TeamChatFileActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamChatFileActivity_ViewBinding(final TeamChatFileActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, ai.ralnerel.eachchat.R.id.fail_tip_tv, "field 'retryView' and method 'retry'");
    target.retryView = view;
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamChatFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.retryView = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
