package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.c_2;

/**
 * Fills SearchActivity's view fields from the layout; unbind sets them back to null.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.mRecyclerView = c_2.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchEdit = c_2.b(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
        target.mBackView = c_2.a(source, R.id.tv_cancel, "field 'mBackView'");
        target.mSearchView = c_2.a(source, R.id.search_title_bar, "field 'mSearchView'");
        target.mTitleBar = c_2.b(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.searchHintView = c_2.a(source, R.id.searching_layout, "field 'searchHintView'");
        target.searchingIV = c_2.b(source, R.id.loading_iv, "field 'searchingIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes any later unbind hit the
        // guard above.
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
