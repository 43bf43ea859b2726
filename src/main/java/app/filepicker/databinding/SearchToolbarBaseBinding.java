/*
 * Base binding for the search toolbar layout, holding its back image, search input, search
 * LinearLayout, cancel text and prefix text as final non-null fields. The constructor stores the
 * views its subclass passes in from the mapped bindings array. It forwards the component, root and
 * local field count to ViewDataBinding.
 */
package app.filepicker.databinding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final EditTextWithSearchAndDel etSearch;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPrefix;

    public SearchToolbarBaseBinding(Object component, View root, int localFieldCount,
                                       ImageView backIv
            , EditTextWithSearchAndDel etSearch,
                                       LinearLayout layoutSearch
            , TextView tvCancel
            , TextView tvPrefix
    ) {
        super(component, root, localFieldCount);
        this.backIv = backIv;
        this.etSearch = etSearch;
        this.layoutSearch = layoutSearch;
        this.tvCancel = tvCancel;
        this.tvPrefix = tvPrefix;
    }
}
