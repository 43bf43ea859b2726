/*
 * Looks up the empty text, the searching layout and the loading icon in the source view and stores
 * them in the activity's package-private fields. unbind nulls them again and may run only once.
 */
package ai.ralnerel.eachchat.android.team.android.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

/**
 * Binds the views SearchBaseActivity declares; the search screens' bindings extend it.
 */
public class SearchBaseActivity_ViewBinding implements Unbinder {
  private SearchBaseActivity target;

  public SearchBaseActivity_ViewBinding(SearchBaseActivity target, View source) {
    this.target = target;
    // findRequiredView throws with the quoted field name when the id is missing from the source
    // view, so binding fails at once instead of leaving a null field.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredView(source, R.id.loading_iv, "field 'searchingIV'");
  }

  @Override
  public void unbind() {
    SearchBaseActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.emptyView = null;
    target.searchHintView = null;
    target.searchingIV = null;
  }
}
