/*
 * Binds the group file activity's view fields from the layout by id and wires the cancel button to
 * a SearchCancelListener. unbind reverses this by nulling the fields and detaching the listener.
 */
package ai.ralnerel.eachchat.android.chat.files;

import app.chat.files.callback.SearchCancelListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GroupFileListActivity_ViewBinding implements Unbinder {
  private GroupFileListActivity target;

  private View cancelView;

  public GroupFileListActivity_ViewBinding(GroupFileListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_title_bar, "field 'searchLayout'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'searchingIV'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSearchCancel'");
    // The cancel view is kept so unbind can remove its click listener.
    cancelView = view;
    view.setOnClickListener(new SearchCancelListener(this, target));
  }

  @Override
  public void unbind() {
    GroupFileListActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.etSearch = null;
    target.searchHintView = null;
    target.searchingIV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
