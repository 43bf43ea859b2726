/*
 * Binds the title_bar view as a TitleBar and recycler_view as a RecyclerView onto a
 * CombineMessageActivity, and nulls both fields on unbind.
 */
package ai.ralnerel.eachchat.android.chat.forward.combine;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CombineMessageActivity_ViewBinding implements Unbinder {
  public CombineMessageActivity target;

  public CombineMessageActivity_ViewBinding(CombineMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the requested class, so init can use
    // both fields without null checks.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CombineMessageActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
