/*
 * Connects SearchChannelActivity's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor looks them up in the window's decor view. Every lookup is
 * required, so a layout missing any of these ids fails at bind time with an exception that names
 * the field.
 */
package ai.ralnerel.eachchat.android.channel.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class SearchChannelActivity_ViewBinding implements Unbinder {
  private SearchChannelActivity target;

  public SearchChannelActivity_ViewBinding(SearchChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchChannelActivity_ViewBinding(SearchChannelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'searchView'");
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredView(source, R.id.loading_iv, "field 'searchingIV'");
  }

  @Override
  public void unbind() {
    SearchChannelActivity target = this.target;
    // A second unbind is rejected; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and makes the null check in the activity's onResume
    // skip its work.
    target.recyclerView = null;
    target.searchView = null;
    target.mBackView = null;
    target.mSearchEdit = null;
    target.emptyView = null;
    target.searchHintView = null;
    target.searchingIV = null;
  }
}
