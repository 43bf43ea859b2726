/*
 * Holds typed references to an indexed contacts screen: a title bar, the contacts RecyclerView, an
 * IndexView and the indexTv TextView. All four are final fields set once by the constructor, and a
 * concrete subclass must pass them in this parameter order.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IndexContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexTv;

  @NonNull
  public final IndexView indexView;

  @NonNull
  public final RecyclerView myContactsRv;

  @NonNull
  public final TitleBar titleBar;

  public IndexContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTv, IndexView indexView, RecyclerView myContactsRv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTv = indexTv;
    this.indexView = indexView;
    this.myContactsRv = myContactsRv;
    this.titleBar = titleBar;
  }
}
