/*
 * Abstract binding for the security-and-privacy layout. It keeps final references to a fragment
 * container, a touch-area view and the title bar, and holds the SecurityPrivacyViewModel whose
 * setter a concrete subclass supplies. The static inflate and bind methods return this type for
 * activity_security_privacy. The shorter overloads pass the default binding component on to the
 * deprecated ones that do the work.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySecurityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerSecurity;

  @NonNull
  public final View loginTouchArea;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected SecurityPrivacyViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass tracks. The views arrive already cast
   * from the subclass's mapBindings slots.
   */
  protected ActivitySecurityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerSecurity, View loginTouchArea, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerSecurity = fragmentContainerSecurity;
    this.loginTouchArea = loginTouchArea;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SecurityPrivacyViewModel vm);

  @Nullable
  public SecurityPrivacyViewModel getVm() {
    // Returns the last view model passed to setVm, or null if none has been set yet.
    return mVm;
  }

  @NonNull
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_security_privacy and returns its binding. With
    // attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivitySecurityPrivacyBinding>inflateInternal(inflater, R.layout.activity_security_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false here mean no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ActivitySecurityPrivacyBinding>inflateInternal(inflater, R.layout.activity_security_privacy, null, false, component);
  }

  public static ActivitySecurityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_security_privacy for the cast
    // to this type to hold.
    return (ActivitySecurityPrivacyBinding)bind(component, view, R.layout.activity_security_privacy);
  }
}
