/*
 * Holds the view and child-binding references of a searchable indexed list. These are the index
 * text and view, a recycler view, and two included bindings for the title bar and the searching
 * state. The constructor stores each reference and registers both included bindings as contained
 * in this one.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchMentionBaseBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView indexText;
    @NonNull
    public final IndexView indexView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchMentionBaseBinding searchTitleBar;
    @NonNull
    public final LoadingSearchBaseBinding searchingLayout;

    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView indexTV
        , IndexView indexView
        , RecyclerView recyclerView
        , SearchMentionBaseBinding searchTitleBar
        , LoadingSearchBaseBinding searchingLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter indexTV is stored under the field name indexText.
        this.indexText = indexTV;
        this.indexView = indexView;
        this.recyclerView = recyclerView;
        this.searchTitleBar = searchTitleBar;
        // Registering the child makes this binding its container, so a rebind the child requests
        // is routed through this binding; this pairs with the forwarding done in
        // MentionMemberBinding.
        setContainedBinding(this.searchTitleBar);
        this.searchingLayout = searchingLayout;
        setContainedBinding(this.searchingLayout);
    }

}
