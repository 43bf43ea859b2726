/*
 * Abstract base that stores a title bar, a recycler view, an index bar and its index text view,
 * which a subclass resolves and passes in. It declares no variables, so any dirty tracking and
 * binding logic lives in the subclass, such as ContactIndexBinding.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexListBinding extends ViewDataBinding {
    @NonNull
    public final TextView indexTV;
    @NonNull
    public final IndexView indexView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    public IndexListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView indexTV
        , IndexView indexView
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        // ContactIndexBinding passes a local field count of 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.indexTV = indexTV;
        this.indexView = indexView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }


}
