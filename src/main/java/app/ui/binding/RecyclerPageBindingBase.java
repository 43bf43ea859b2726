/*
 * Keeps a page's RecyclerView and TitleBar as final fields, assigned from the views its subclass
 * resolves, and hands the rest to ViewDataBinding.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;

  public RecyclerPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
