/*
 * Butter Knife view binding for ForwardMessageActivity. The constructor finds the list, title bar
 * and root view in the source view and stores them in the activity's fields, failing if any
 * required view is missing. unbind clears those fields and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package ai.ralnerel.eachchat.android.chat.forward;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForwardMessageActivity_ViewBinding implements Unbinder {
  public ForwardMessageActivity target;

  public ForwardMessageActivity_ViewBinding(ForwardMessageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.view = Utils.findRequiredView(source, R.id.root, "field 'view'");
  }

  @Override
  public void unbind() {
    ForwardMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.view = null;
  }
}
