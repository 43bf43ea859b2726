/*
 * Binding base for a contacts fragment layout holding a title bar and a contacts list. The
 * subclass supplies both views.
 */
package app.binding.layout;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRealContactsLayoutBase extends ViewDataBinding {
  public final RecyclerView realContactRv;

  public final TitleBar titleBar;

  public FragmentRealContactsLayoutBase(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView realContactRv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realContactRv = realContactRv;
    this.titleBar = titleBar;
  }
}
