/*
 * Holds typed references to a search result RecyclerView and two included bindings for the search
 * toolbar and the loading layout. Both included bindings are linked as contained bindings, so
 * their rebinds go through this one.
 */
package app.filepicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultBinding extends ViewDataBinding {
  public final RecyclerView searchResultRv;

  public final SearchToolbarBaseBinding searchTitleBar;

  public final LoadingSearchBaseBinding searchingLayout;

  public SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchResultRv, SearchToolbarBaseBinding searchTitleBar,
      LoadingSearchBaseBinding searchingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultRv = searchResultRv;
    this.searchTitleBar = searchTitleBar;
    setContainedBinding(this.searchTitleBar);
    this.searchingLayout = searchingLayout;
    setContainedBinding(this.searchingLayout);
  }
}
