/*
 * Binds the fragment's recycler_view and root views from a source view onto a
 * ForwardMessageFragment's fields, and clears both fields again on unbind.
 */
package ai.ralnerel.eachchat.android.chat.forward;

import ai.ralnerel.eachchat.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ForwardMessageFragment_ViewBinding implements Unbinder {
  public ForwardMessageFragment target;

  public ForwardMessageFragment_ViewBinding(ForwardMessageFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw if the id is missing from the source view, so a
    // layout without either view fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.root, "field 'view'");
  }

  @Override
  public void unbind() {
    ForwardMessageFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.view = null;
  }
}
