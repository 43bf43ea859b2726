/*
 * Binding for the activity_name_set layout. It exposes the name input field and the title bar, and
 * holds a single bindable view model with no click handler. The static inflate and bind methods go
 * through ViewDataBinding, which returns a concrete subclass for this layout, and callers then
 * hand in the model with setVm.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.name.NameSetViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNameSetBinding extends ViewDataBinding {
  /**
   * Name input field reached directly by callers.
   */
  @NonNull
  public final EditTextWithDel etNameSet;

  /**
   * Title bar for the screen.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Current view model. It is null until setVm is called, and getVm returns it as it stands.
   */
  @Bindable
  protected NameSetViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass may register. The two views
   * come from the inflated root.
   */
  protected ActivityNameSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel etNameSet, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameSet = etNameSet;
    this.titleBar = titleBar;
  }

  public NameSetViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass decides which views react to the new model.
   */
  public abstract void setVm(@Nullable NameSetViewModel vm);

  /**
   * Uses the default component. Following LayoutInflater rules, root supplies layout parameters
   * and is the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameSetBinding>inflateInternal(inflater, R.layout.activity_name_set, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityNameSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNameSetBinding>inflateInternal(inflater, R.layout.activity_name_set, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_name_set, using the default component.
   */
  public static ActivityNameSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from the activity_name_set layout.
   */
  @Deprecated
  public static ActivityNameSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNameSetBinding)bind(component, view, R.layout.activity_name_set);
  }
}
