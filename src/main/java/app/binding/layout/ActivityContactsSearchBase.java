/*
 * Binding base for a contacts search screen: it holds a results list plus two included sub-layout
 * bindings, a toolbar and a loading view. Concrete subclasses supply the views already found in
 * the inflated tree.
 */
package app.binding.layout;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityContactsSearchBase extends ViewDataBinding {
  public final RecyclerView searchResultRv;

  public final SearchToolbarBaseBinding searchTitleBar;

  public final LoadingSearchBaseBinding searchingLayout;

  public ActivityContactsSearchBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchResultRv, SearchToolbarBaseBinding searchTitleBar,
      LoadingSearchBaseBinding searchingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultRv = searchResultRv;
    this.searchTitleBar = searchTitleBar;
    // Each included binding is registered as contained by this one, so the outer binding drives
    // its rebinds; the loading layout gets the same treatment two lines down.
    setContainedBinding(this.searchTitleBar);
    this.searchingLayout = searchingLayout;
    setContainedBinding(this.searchingLayout);
  }
}
