/*
 * Binds SearchMessageActivity's public view fields to views found by id in the layout, and
 * attaches the filter bar's click listener. The constructor does all lookups at once and fails if
 * a required view is missing. unbind reverses this: it nulls every field, removes the click
 * listener and refuses a second call.
 */
package ai.ralnerel.eachchat.android.search.v2;

import app.search.ui.FilterClickListener;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  public SearchMessageActivity target;

  /**
   * Kept separately from the target's field so unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  public View viewFilterLayout;

  public SearchMessageActivity_ViewBinding(final SearchMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.searchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'searchView'");
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    target.groupNameTV = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTV'", TextView.class);
    target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'searchingIV'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onFilterClick'");
    target.filterLayout = view;
    viewFilterLayout = view;
    // The click listener receives both this binding and the activity.
    view.setOnClickListener(new FilterClickListener(this, target));
    target.filterArrow = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'filterArrow'", ImageView.class);
    target.filterResultTV = Utils.findRequiredViewAsType(source, R.id.filter_result_tv, "field 'filterResultTV'", TextView.class);
    target.filterIV = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filterIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchMessageActivity target = this.target;
    // target is null after a first unbind, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mBackView = null;
    target.mSearchEdit = null;
    target.emptyView = null;
    target.groupNameTV = null;
    target.searchHintView = null;
    target.searchingIV = null;
    target.recyclerView = null;
    target.filterLayout = null;
    target.filterArrow = null;
    target.filterResultTV = null;
    target.filterIV = null;

    // The listener is removed through the saved view, because target.filterLayout was already set
    // to null above.
    viewFilterLayout.setOnClickListener(null);
    viewFilterLayout = null;
  }
}
