package ai.ralnerel.eachchat.android.chat.files;

import app.chat.files.callback.SearchCancelListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.c_2;

/**
 * Binds the activity's views and the search cancel button, and clears them again in unbind().
 */
public class GroupFileListActivity_ViewBinding implements Unbinder {
  private GroupFileListActivity target;

  private View cancelView;

  public GroupFileListActivity_ViewBinding(GroupFileListActivity target, View source) {
    this.target = target;

    target.titleBar = c_2.b(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = c_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchLayout = c_2.a(source, R.id.search_title_bar, "field 'searchLayout'");
    target.etSearch = c_2.b(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchHintView = c_2.a(source, R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = c_2.b(source, R.id.loading_iv, "field 'searchingIV'", ImageView.class);
    View view;
    view = c_2.a(source, R.id.tv_cancel, "method 'onSearchCancel'");
    cancelView = view;
    view.setOnClickListener(new SearchCancelListener(this, target));
  }

  @Override
  public void unbind() {
    GroupFileListActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.etSearch = null;
    target.searchHintView = null;
    target.searchingIV = null;

    // The click listener is removed so the cancel view no longer holds the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
