/*
 * Binds the search box, cancel view and title bar of SearchConversationFileActivity by id after
 * the base binding has run, and nulls them again on unbind.
 */
package ai.ralnerel.eachchat.android.team.android.search.file;

import ai.ralnerel.eachchat.android.team.android.search.SearchBaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class SearchConversationFileActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  private SearchConversationFileActivity target;

  public SearchConversationFileActivity_ViewBinding(SearchConversationFileActivity target) {
    // The one-argument form uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchConversationFileActivity_ViewBinding(SearchConversationFileActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'mSearchView'");
  }

  @Override
  public void unbind() {
    SearchConversationFileActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mBackView = null;
    target.mSearchView = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
