/*
 * Abstract binding for a search screen with a result list and two included layouts: a search
 * toolbar and a loading view. Each included layout carries its own binding, and both are attached
 * to this one as children.
 */
package app.contact.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SearchToolbarBaseBinding searchTitleBar;
    public final LoadingSearchBaseBinding searchingLayout;

    public SearchBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SearchToolbarBaseBinding searchTitleBar, LoadingSearchBaseBinding searchingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchTitleBar = searchTitleBar;
        // Registers the child as contained in this binding, so a rebind the child requests is
        // handled through this parent.
        setContainedBinding(searchTitleBar);
        this.searchingLayout = searchingLayout;
        setContainedBinding(searchingLayout);
    }


}
