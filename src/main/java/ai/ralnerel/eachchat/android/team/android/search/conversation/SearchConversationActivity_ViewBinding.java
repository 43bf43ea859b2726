/*
 * Fills the activity's four view fields from the layout on top of the bindings made by
 * SearchBaseActivity_ViewBinding, and clears them again on unbind. The one-argument constructor
 * binds against the window's decor view. Each lookup throws if its view is missing, or not of the
 * requested class, naming the field in the message.
 */
package ai.ralnerel.eachchat.android.team.android.search.conversation;

import ai.ralnerel.eachchat.android.team.android.search.SearchBaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class SearchConversationActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
    private SearchConversationActivity target;

    public SearchConversationActivity_ViewBinding(SearchConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchConversationActivity_ViewBinding(SearchConversationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
        target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
        target.mSearchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'mSearchView'");
    }

    @Override
    public void unbind() {
        SearchConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call reaches the exception
        // above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSearchEdit = null;
        target.mBackView = null;
        target.mSearchView = null;

        // The subclass fields are cleared first, then the base class clears its own bindings.
        super.unbind();
    }
}
