/*
 * Binding for the activity_accounts_binding layout. It exposes the layout's fragment container and
 * title bar as public fields, and holds a view model and a click handler as bindable variables.
 * The static inflate and bind methods all go through ViewDataBinding, which returns a concrete
 * subclass for this layout. Callers then pass data in through setVm and setListener, and that
 * subclass decides how each variable reaches the views.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountBindingViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityAccountsBindingBinding extends ViewDataBinding {
  /**
   * Fragment host. It is located through its view id rather than a binding tag, so it is never
   * rebound, only handed to callers.
   */
  @NonNull
  public final FragmentContainerView containerAccountBinding;

  /**
   * Title bar whose title text is kept in step with the view model's title.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Current view model. It is null until setVm runs, and getVm returns it as it stands.
   */
  @Bindable
  protected AccountBindingViewModel mVm;

  /**
   * Click handler stored for the layout. It stays null until setListener is called.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views must already have been taken from the inflated root.
   */
  protected ActivityAccountsBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView containerAccountBinding, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAccountBinding = containerAccountBinding;
    this.titleBar = titleBar;
  }

  public AccountBindingViewModel getVm() {
    return mVm;
  }

  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the title is read from it again.
   */
  public abstract void setVm(@Nullable AccountBindingViewModel vm);

  /**
   * Only the subclass decides whether a new handler triggers any view update.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  /**
   * Uses the default binding component. Following LayoutInflater rules, root supplies layout
   * parameters and is the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAccountsBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountsBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountsBindingBinding>inflateInternal(inflater, R.layout.activity_accounts_binding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityAccountsBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no layout parameters come from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountsBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountsBindingBinding>inflateInternal(inflater, R.layout.activity_accounts_binding, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_accounts_binding, using the default
   * component.
   */
  public static ActivityAccountsBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from this same layout.
   */
  @Deprecated
  public static ActivityAccountsBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountsBindingBinding)bind(component, view, R.layout.activity_accounts_binding);
  }
}
