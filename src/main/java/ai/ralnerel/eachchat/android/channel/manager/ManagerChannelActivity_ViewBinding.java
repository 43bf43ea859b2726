/*
 * Connects ManagerChannelActivity's bound fields to views in its layout. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup fails if the view is missing or of another type. unbind() nulls both fields and
 * clears the target, so a second call throws.
 */
package ai.ralnerel.eachchat.android.channel.manager;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class ManagerChannelActivity_ViewBinding implements Unbinder {
  private ManagerChannelActivity target;

  public ManagerChannelActivity_ViewBinding(ManagerChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerChannelActivity_ViewBinding(ManagerChannelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
