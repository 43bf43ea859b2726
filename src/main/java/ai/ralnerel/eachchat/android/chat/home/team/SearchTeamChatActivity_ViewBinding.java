/*
 * Binds SearchTeamChatActivity's six annotated view fields to views in its layout and sets them
 * back to null on unbind.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchTeamChatActivity_ViewBinding implements Unbinder {
  private SearchTeamChatActivity target;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole activity
   * layout.
   */
  public SearchTeamChatActivity_ViewBinding(SearchTeamChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws if an id is missing from the layout or has the
   * wrong view type, and the quoted field name goes into its message.
   */
  public SearchTeamChatActivity_ViewBinding(SearchTeamChatActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.android.chat.R.id.et_search, "field 'mSearchEdit'", EditText.class);
    target.mBackView = Utils.findRequiredView(source, ai.ralnerel.eachchat.android.chat.R.id.tv_cancel, "field 'mBackView'");
    target.mSearchView = Utils.findRequiredView(source, ai.ralnerel.eachchat.android.chat.R.id.search_title_bar, "field 'mSearchView'");
    target.searchHintView = Utils.findRequiredView(source, ai.ralnerel.eachchat.android.chat.R.id.searching_layout, "field 'searchHintView'");
    target.searchingIV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.android.chat.R.id.loading_iv, "field 'searchingIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchTeamChatActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first call succeeds and a second
    // one throws.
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
