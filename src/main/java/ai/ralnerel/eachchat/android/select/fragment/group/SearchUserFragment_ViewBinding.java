/*
 * ButterKnife binding for SearchUserFragment: the constructor looks up the results list, search
 * field, cancel view and search bar by id in the inflated view and assigns them, failing if any is
 * missing; unbind clears them.
 */
package ai.ralnerel.eachchat.android.select.fragment.group;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchUserFragment_ViewBinding implements Unbinder {
  public SearchUserFragment target;

  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    target.mContractList = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'mContractList'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'mSearchView'");
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractList = null;
    target.mSearchEdit = null;
    target.mBackView = null;
    target.mSearchView = null;
  }
}
