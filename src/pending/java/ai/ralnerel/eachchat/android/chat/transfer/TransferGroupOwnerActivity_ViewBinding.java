package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.ViewBinder;

public class TransferGroupOwnerActivity_ViewBinding implements Unbinder {
  public TransferGroupOwnerActivity target;

  public TransferGroupOwnerActivity_ViewBinding(TransferGroupOwnerActivity target, View source) {
    this.target = target;

    // All four fields are filled from the source view by id; the activity reads titleBar,
    // recyclerView and mIndexView in its own setup.
    target.titleBar = ViewBinder.findRequiredViewAsType(source, R.IdRes.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.IdRes.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mIndexView = ViewBinder.findRequiredViewAsType(source, R.IdRes.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = ViewBinder.findRequiredViewAsType(source, R.IdRes.index_tv, "field 'mIndexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferGroupOwnerActivity target = this.target;
    // Unbinding twice throws; afterwards all four view fields are null, so activity code must not
    // touch them past this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mIndexView = null;
    target.mIndexTV = null;
  }
}
