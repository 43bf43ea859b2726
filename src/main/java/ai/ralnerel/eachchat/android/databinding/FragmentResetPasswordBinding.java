/*
 * Holds typed references to the views of the fragment_reset_password layout, along with two
 * bindable variables: a click handler and a reset-password view model. Callers get instances
 * through the static inflate and bind factories, which pass the layout id to ViewDataBinding and
 * return a concrete subclass. That subclass fills the view fields through the protected
 * constructor and implements the two abstract setters. The getters return whatever the stored
 * fields hold, so they return null until the matching setter has run.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import app.login.viewmodel.ResetPasswordViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendResetEmail;

  @NonNull
  public final EditTextWithDel etEmail;

  @NonNull
  public final EditTextWithDel etNewPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineNewPassword;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ClickHandler mListener;

  /**
   * Stored by the subclass's setVm and returned unchanged by getVm; null until a view model has
   * been set.
   */
  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * The views arrive already located and cast, so this only stores them; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass will register.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendResetEmail, EditTextWithDel etEmail, EditTextWithDel etNewPassword,
      ImageView ivBack, View lineEmail, View lineNewPassword, TextView tvEmail,
      TextView tvNewPassword, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendResetEmail = btnSendResetEmail;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.ivBack = ivBack;
    this.lineEmail = lineEmail;
    this.lineNewPassword = lineNewPassword;
    this.tvEmail = tvEmail;
    this.tvNewPassword = tvNewPassword;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can record the change and refresh the click listeners;
   * writing mListener directly would leave the views on the old handler.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the layout's root
   * element are not resolved against any container.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_reset_password; the cast in the component
   * overload assumes the view really came from that layout.
   */
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
