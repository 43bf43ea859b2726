/*
 * Fills TeamHomeFragment's emptyTV and recyclerView from the inflated layout when constructed.
 * unbind nulls both fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class TeamHomeFragment_ViewBinding implements Unbinder {
  private TeamHomeFragment target;

  @UiThread
  public TeamHomeFragment_ViewBinding(TeamHomeFragment target, View source) {
    this.target = target;

    // The field name string is used in the error raised when the required view id is not found in
    // the layout.
    target.emptyTV = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyTV'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTV = null;
    target.recyclerView = null;
  }
}
