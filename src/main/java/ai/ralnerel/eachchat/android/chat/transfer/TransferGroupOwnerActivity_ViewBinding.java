/*
 * Attaches TransferGroupOwnerActivity's title bar, contact list, letter index and index label from
 * its layout, and releases them in unbind. Each lookup throws with the field's name if the view is
 * missing or of the wrong type.
 */
package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TransferGroupOwnerActivity_ViewBinding implements Unbinder {
  public TransferGroupOwnerActivity target;

  public TransferGroupOwnerActivity_ViewBinding(TransferGroupOwnerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The index view and its label are bound as separate fields, so both ids must exist in the
    // layout for binding to succeed.
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferGroupOwnerActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mIndexView = null;
    target.mIndexTV = null;
  }
}
