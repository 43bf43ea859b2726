/*
 * Base binding for the mention search layout, holding four views as final fields: the search
 * input, the cancel image, the search LinearLayout and the title TextView. Subclasses pass them in
 * from their mapped bindings array. The constructor forwards the component, root and local field
 * count to ViewDataBinding.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchMentionBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditTextWithSearchAndDel etSearch;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final TextView mentionMemberTitle;

    public SearchMentionBaseBinding(Object component, View root, int localFieldCount,
                                       EditTextWithSearchAndDel etSearch
            , ImageView ivCancle,
                                       LinearLayout layoutSearch
            , TextView mentionMemberTitle
    ) {
        super(component, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivCancel = ivCancle;
        this.layoutSearch = layoutSearch;
        this.mentionMemberTitle = mentionMemberTitle;
    }
}
