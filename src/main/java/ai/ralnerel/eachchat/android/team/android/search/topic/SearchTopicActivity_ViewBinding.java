/*
 * Generated ButterKnife binding that finds this screen's search box, cancel view and title bar
 * view in the given root view. It stores them in the activity's fields after the base class has
 * made its own bindings. unbind clears them again and may run only once.
 */
package ai.ralnerel.eachchat.android.team.android.search.topic;

import ai.ralnerel.eachchat.android.team.android.search.SearchBaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class SearchTopicActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  private SearchTopicActivity target;

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
    target.mSearchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'mSearchView'");
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mBackView = null;
    target.mSearchView = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
