/*
 * Binds the activity's view fields to views in its layout and clears them again. The constructor
 * looks up each id in source and fails if a required view is missing or of the wrong type; unbind
 * nulls the same six fields.
 */
package ai.ralnerel.eachchat.android.collection.fragment.search;

import app.collection.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchCollectionActivity_ViewBinding implements Unbinder {
  public SearchCollectionActivity target;

  public SearchCollectionActivity_ViewBinding(SearchCollectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, ViewIds.et_search, "field 'mSearchEdit'", EditText.class);
    target.mBackView = Utils.findRequiredView(source, ViewIds.tv_cancel, "field 'mBackView'");
    target.mSearchView = Utils.findRequiredView(source, ViewIds.search_title_bar, "field 'mSearchView'");
    target.searchHintView = Utils.findRequiredView(source, ViewIds.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredViewAsType(source, ViewIds.loading_iv, "field 'searchingIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCollectionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSearchEdit = null;
    target.mBackView = null;
    target.mSearchView = null;
    target.searchHintView = null;
    target.searchingIV = null;
  }
}
