/*
 * Holds the four views of the indexed contact list as final public fields, set once by the
 * constructor from the array its subclass resolves. The component, root and observed-field count
 * go straight to ViewDataBinding.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexedContactListBindingBase extends ViewDataBinding {
  public final TextView indexTV;
  public final IndexView indexView;
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  public IndexedContactListBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView indexTV, IndexView indexView, RecyclerView recyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTV = indexTV;
    this.indexView = indexView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
