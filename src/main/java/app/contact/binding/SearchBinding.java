/*
 * Holds a search screen's result RecyclerView and the bindings of two included layouts, a search
 * toolbar and a loading view. The constructor stores each included binding and passes it to
 * setContainedBinding, which records this binding as its containing parent.
 */
package app.contact.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final SearchToolbarBaseBinding searchTitleBar;

  @NonNull
  public final LoadingSearchBaseBinding searchingLayout;

  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
