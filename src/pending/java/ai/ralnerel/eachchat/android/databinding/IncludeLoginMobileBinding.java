/*
 * Declares the four views and two bindable variables of the include_login_mobile layout, plus the
 * static ways to get a binding for it: inflating the layout anew or binding a view that is already
 * inflated. The subclass's setVm and setListener fill mVm and mListener, which the getters here
 * read back.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLoginMobileBinding extends ViewDataBinding {
  /**
   * Each view is assigned once in the constructor and is final afterwards.
   */
  @NonNull
  public final EditTextWithDel etPhone;

  @NonNull
  public final EditTextWithDel etSmsCode;

  @NonNull
  public final LinearLayout layoutLoginViaSms;

  @NonNull
  public final TextView tvSendSmsCode;

  /**
   * Either variable may be null; the getters return whatever the last setter call stored.
   */
  @Bindable
  protected LoginSwitchViewModel mVm;

  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount is how many observable slots the subclass tracks;
   * IncludeLoginMobileBindingImpl passes 3.
   */
  protected IncludeLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel etPhone, EditTextWithDel etSmsCode, LinearLayout layoutLoginViaSms,
      TextView tvSendSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.layoutLoginViaSms = layoutLoginViaSms;
    this.tvSendSmsCode = tvSendSmsCode;
  }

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
  public static IncludeLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.include_login_mobile into root, attached only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<IncludeLoginMobileBinding>inflateInternal(inflater, R.layout.include_login_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view is not attached; the caller must add the
    // binding's root itself.
    return ViewDataBinding.<IncludeLoginMobileBinding>inflateInternal(inflater, R.layout.include_login_mobile, null, false, component);
  }

  public static IncludeLoginMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_login_mobile.
    return (IncludeLoginMobileBinding)bind(component, view, R.layout.include_login_mobile);
  }
}
