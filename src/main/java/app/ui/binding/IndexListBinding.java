/*
 * Abstract data-binding base for a list screen that keeps final references to its index TextView,
 * IndexView, RecyclerView and TitleBar, and passes the root view and local field count on to
 * ViewDataBinding.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import app.chat.start.StartChatViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexListBinding extends ViewDataBinding {
  public final TextView indexTV;

  public final IndexView indexView;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  /**
   * Public and mutable, and not set by the constructor, so it stays null until a caller assigns
   * it.
   */
  public StartChatViewModel itemHandler;

  public IndexListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTV, IndexView indexView, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTV = indexTV;
    this.indexView = indexView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
