/*
 * Abstract binding for the include_login_center layout. It holds the login button, the two
 * other-ways text views, the forgot-password text and three nested bindings for the
 * account/password, email and mobile sections. Its vm and listener fields are @Bindable with
 * abstract setters. The static inflate and bind methods create or attach instances through
 * ViewDataBinding, using the default component unless one is passed.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLoginCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnOtherWaysLoginLeft;

  @NonNull
  public final TextView btnOtherWaysLoginRight;

  @NonNull
  public final IncludeLoginAccountPasswordBinding includeLoginAccountPassword;

  @NonNull
  public final IncludeLoginEmailBinding includeLoginEmail;

  @NonNull
  public final IncludeLoginMobileBinding includeLoginMobile;

  @NonNull
  public final TextView tvForgetPassword;

  @Bindable
  protected LoginSwitchViewModel mVm;

  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Each nested binding is registered with setContainedBinding right after its field is set, so
   * this binding's pending rebinds also carry out those of the included layouts.
   */
  protected IncludeLoginCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextView btnOtherWaysLoginLeft, TextView btnOtherWaysLoginRight,
      IncludeLoginAccountPasswordBinding includeLoginAccountPassword,
      IncludeLoginEmailBinding includeLoginEmail, IncludeLoginMobileBinding includeLoginMobile,
      TextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnOtherWaysLoginLeft = btnOtherWaysLoginLeft;
    this.btnOtherWaysLoginRight = btnOtherWaysLoginRight;
    this.includeLoginAccountPassword = includeLoginAccountPassword;
    setContainedBinding(this.includeLoginAccountPassword);
    this.includeLoginEmail = includeLoginEmail;
    setContainedBinding(this.includeLoginEmail);
    this.includeLoginMobile = includeLoginMobile;
    setContainedBinding(this.includeLoginMobile);
    this.tvForgetPassword = tvForgetPassword;
  }

  /**
   * The setters are left to the implementing class; the getters only return the stored fields,
   * which stay null until a setter runs.
   */
  public abstract void setVm(@Nullable LoginSwitchViewModel vm);

  @Nullable
  public LoginSwitchViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static IncludeLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Pass attachToRoot false to get the views without
    // adding them to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLoginCenterBinding>inflateInternal(inflater, R.layout.include_login_center, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless variant inflates with a null root and attachToRoot false, so no parent layout
    // params are applied.
    return ViewDataBinding.<IncludeLoginCenterBinding>inflateInternal(inflater, R.layout.include_login_center, null, false, component);
  }

  public static IncludeLoginCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from include_login_center and casts the result to this type.
    return (IncludeLoginCenterBinding)bind(component, view, R.layout.include_login_center);
  }
}
