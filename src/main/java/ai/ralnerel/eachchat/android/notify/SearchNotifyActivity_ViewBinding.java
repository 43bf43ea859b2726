/*
 * Finds each view of the search screen by ID in `source` and assigns it to the matching activity
 * field. Because these are required lookups, a missing view raises an error naming the field.
 * `unbind` nulls every field and works only once.
 */
package ai.ralnerel.eachchat.android.notify;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.notify.R;

public class SearchNotifyActivity_ViewBinding implements Unbinder {
  private SearchNotifyActivity target;

  public SearchNotifyActivity_ViewBinding(SearchNotifyActivity target) {
    // The activity's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNotifyActivity_ViewBinding(SearchNotifyActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'searchView'");
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredView(source, R.id.loading_iv, "field 'searchingIV'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchNotifyActivity target = this.target;
    // A second `unbind` call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer refers to the activity.
    this.target = null;

    target.searchView = null;
    target.mBackView = null;
    target.mSearchEdit = null;
    target.emptyView = null;
    target.searchHintView = null;
    target.searchingIV = null;
    target.recyclerView = null;
  }
}
