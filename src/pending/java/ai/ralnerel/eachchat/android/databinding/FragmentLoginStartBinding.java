/*
 * Exposes the views of the fragment_login_start layout (two buttons, a home-server input, a logo
 * and two titles), plus a bindable click handler and a LoginViewModel. A concrete subclass wires
 * these variables to the views. Callers create the binding through the inflate or bind factories
 * and set the variables through the abstract setters. They read the variables back through getters
 * that return the stored fields, which are null before any set.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.login.viewmodel.LoginViewModel;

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

public abstract class FragmentLoginStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditTextWithDel etHomeServer;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvHomeServerTextTitle;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Kept for getListener; the concrete setter assigns it and marks it changed.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * Kept for getVm; the concrete setter assigns it and marks it changed.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Receives the views already found and cast; _localFieldCount is the number of observables the
   * subclass tracks.
   */
  protected FragmentLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnSignup, EditTextWithDel etHomeServer, ImageView ivLoginLogo,
      TextView tvHomeServerTextTitle, TextView tvLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.etHomeServer = etHomeServer;
    this.ivLoginLogo = ivLoginLogo;
    this.tvHomeServerTextTitle = tvHomeServerTextTitle;
    this.tvLoginTitle = tvLoginTitle;
  }

  /**
   * Abstract so the concrete binding can flag the handler as changed and schedule a rebind;
   * assigning mListener directly would not update the buttons.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * Abstract for the same reason as setListener: the concrete setter must flag the view model so
   * the home-server text is re-read.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the tree to root, false only uses
   * root for layout parameters.
   */
  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStartBinding>inflateInternal(inflater, R.layout.fragment_login_start, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not resolved until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginStartBinding>inflateInternal(inflater, R.layout.fragment_login_start, null, false, component);
  }

  /**
   * For a view already inflated from fragment_login_start; the cast assumes it came from that
   * layout.
   */
  public static FragmentLoginStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginStartBinding)bind(component, view, R.layout.fragment_login_start);
  }
}
