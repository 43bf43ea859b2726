/*
 * Declares the view handles for the contact-selection fragment layout and the static factories
 * that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_select_contact, and bind casts the result of ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The four view fields
 * are set once, by the constructor of a concrete subclass.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectContactBinding extends ViewDataBinding {

  public final TextView indexTV;

  public final IndexView indexView;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentSelectContactBindingImpl passes 0 because the layout binds no variables.
   */
  protected FragmentSelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTV, IndexView indexView, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTV = indexTV;
    this.indexView = indexView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * attachToParent follows LayoutInflater rules: when true, the inflated root is added to parent,
   * and parent also supplies the root's layout params.
   */
  public static FragmentSelectContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentSelectContactBinding>inflateInternal(inflater, R.layout.fragment_select_contact, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  public static FragmentSelectContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectContactBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentSelectContactBinding>inflateInternal(inflater, R.layout.fragment_select_contact, null, false, component);
  }

  /**
   * view is expected to be the root view of a fragment_select_contact layout, since it is bound
   * against that layout id.
   */
  public static FragmentSelectContactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectContactBinding bind(View view, Object component) {
    return (FragmentSelectContactBinding)bind(component, view, R.layout.fragment_select_contact);
  }
}
