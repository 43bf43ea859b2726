/*
 * Base binding for a search screen. It keeps the result RecyclerView and two nested bindings, one
 * for the search toolbar and one for the loading layout, all passed in by a subclass constructor.
 */
package app.contact.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Contained Bindings
     */
    public final SearchToolbarBaseBinding searchTitleBar;
    public final LoadingSearchBaseBinding searchingLayout;
    public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SearchToolbarBaseBinding searchTitleBar
        , LoadingSearchBaseBinding searchingLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchTitleBar = searchTitleBar;
        // Marks the toolbar binding as contained by this one, so rebinds it requests go through
        // this parent; the loading layout gets the same call just below.
        setContainedBinding(this.searchTitleBar);
        this.searchingLayout = searchingLayout;
        setContainedBinding(this.searchingLayout);
    }
}
