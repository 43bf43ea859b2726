/*
 * Looks up SearchActivity's seven views by id in a source view, stores them in the activity's
 * public fields, and clears them again on unbind. Each lookup uses butterknife's required-view
 * helpers. These throw if the id is absent or the view has the wrong type, naming the quoted field
 * in the message.
 */
package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    /**
     * The source view must contain every id below, or construction fails on the first one that is
     * missing.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
        target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
        target.mSearchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'mSearchView'");
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.searchHintView = Utils.findRequiredView(source, R.id.searching_layout, "field 'searchHintView'");
        target.searchingIV = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'searchingIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Unbinding works once; a second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSearchEdit = null;
        target.mBackView = null;
        target.mSearchView = null;
        target.mTitleBar = null;
        target.searchHintView = null;
        target.searchingIV = null;
    }
}
