/*
 * Fills the activity's titleBar and recyclerView fields from its view tree, and unbind clears them
 * again.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class SortChannelActivity_ViewBinding implements Unbinder {
  private SortChannelActivity target;

  @UiThread
  public SortChannelActivity_ViewBinding(SortChannelActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortChannelActivity_ViewBinding(SortChannelActivity target, View source) {
    this.target = target;

    // A required lookup fails at once when the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortChannelActivity target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
