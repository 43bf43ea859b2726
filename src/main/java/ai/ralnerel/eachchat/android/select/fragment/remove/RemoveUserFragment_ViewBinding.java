/*
 * Binds a RemoveUserFragment's title bar, recycler view, index bar and index letter text to views
 * under a root view, and clears them on unbind.
 */
package ai.ralnerel.eachchat.android.select.fragment.remove;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RemoveUserFragment_ViewBinding implements Unbinder {
  public RemoveUserFragment target;

  /**
   * Invoked from ButterKnife.bind in onCreateView; lookups are by id with a type cast, and any
   * missing required view makes construction throw with the quoted field name in the message.
   */
  public RemoveUserFragment_ViewBinding(RemoveUserFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Single use: dropping target before clearing the fields makes a second unbind throw rather
    // than silently repeat.
    RemoveUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.mIndexView = null;
    target.mIndexTV = null;
  }
}
