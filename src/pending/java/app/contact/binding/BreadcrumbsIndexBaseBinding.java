/*
 * Abstract base holding the views of a list screen with a title bar, a breadcrumbs path, a
 * recycler view and an index bar with its index text view. It declares no variables. A subclass
 * resolves the views and passes them to the constructor, which only stores them.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.breadcrumbs.BreadcrumbsView;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BreadcrumbsIndexBaseBinding extends ViewDataBinding {
    @NonNull
    public final BreadcrumbsView breadcrumbsView;
    @NonNull
    public final TextView indexTV;
    @NonNull
    public final IndexView indexView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    public BreadcrumbsIndexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BreadcrumbsView breadcrumbsView
        , TextView indexTV
        , IndexView indexView
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        // BreadcrumbsIndexBinding passes 0 here, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.breadcrumbsView = breadcrumbsView;
        this.indexTV = indexTV;
        this.indexView = indexView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }


}
