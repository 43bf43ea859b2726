/*
 * Base binding that holds a RecyclerView and a TitleBar as final fields, set once by the
 * constructor. GroupInviteBindingImpl extends it and supplies both views from its mapped slots.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listGroupInvite;

  @NonNull
  public final TitleBar titleBar;

  public RecyclerTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listGroupInvite, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listGroupInvite = listGroupInvite;
    this.titleBar = titleBar;
  }
}
