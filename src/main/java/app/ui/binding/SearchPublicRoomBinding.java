/*
 * Keeps a RecyclerView and two included sub-bindings, a SearchToolbarBaseBinding and a
 * LoadingSearchBaseBinding, which a concrete subclass supplies. The constructor stores each one
 * and registers both includes as contained bindings of this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public abstract class SearchPublicRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchToolbarBaseBinding searchTitleBar;
    @NonNull
    public final LoadingSearchBaseBinding searchingLayout;

    public SearchPublicRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, SearchToolbarBaseBinding searchTitleBar
            , LoadingSearchBaseBinding searchingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchTitleBar = searchTitleBar;
        // The field is assigned before setContainedBinding, because the call is passed the field
        // itself.
        setContainedBinding(this.searchTitleBar);
        this.searchingLayout = searchingLayout;
        setContainedBinding(this.searchingLayout);
    }
}
