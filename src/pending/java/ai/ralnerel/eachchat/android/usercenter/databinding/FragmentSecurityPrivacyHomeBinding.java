/*
 * Declares the typed binding for the security and privacy screen layout. It holds thirteen
 * non-null view references pulled from one inflated tree, plus a SecurityPrivacyViewModel and a
 * ClickHandler as bindable variables. Every inflate and bind overload ends in ViewDataBinding with
 * the fragment_security_privacy_home layout id. The object returned is therefore the concrete
 * subclass that the data binding component maps to that layout. The setters are abstract: the
 * subclass that implements them decides which views each variable updates. Callers set the view
 * model and handler after obtaining the binding.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecurityPrivacyHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBindMobileEmail;

  @NonNull
  public final ConstraintLayout layoutActiveSessions;

  @NonNull
  public final ConstraintLayout layoutExportE2eKeys;

  @NonNull
  public final ConstraintLayout layoutImportE2eKeys;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineExportKeys;

  @NonNull
  public final TextView tvAccountManagementTopBar;

  @NonNull
  public final TextView tvExportKeysHint;

  @NonNull
  public final TextView tvExportKeysTitle;

  @NonNull
  public final TextView tvImportKeysHint;

  @NonNull
  public final TextView tvImportKeysTitle;

  @NonNull
  public final TextView tvKeysManagementTopBar;

  @NonNull
  public final TextView tvSessionsTopBar;

  @NonNull
  public final TextView tvShowAllSessionsTitle;

  /**
   * Holds the last value given to setVm; getVm reads it back and returns null until one is set.
   */
  @Bindable
  protected SecurityPrivacyViewModel mVm;

  /**
   * Holds the handler given to setListener; getListener returns null until one is set.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the
   * thirteen views are assigned once here into final fields.
   */
  protected FragmentSecurityPrivacyHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBindMobileEmail, ConstraintLayout layoutActiveSessions,
      ConstraintLayout layoutExportE2eKeys, ConstraintLayout layoutImportE2eKeys,
      View lineExportKeys, TextView tvAccountManagementTopBar, TextView tvExportKeysHint,
      TextView tvExportKeysTitle, TextView tvImportKeysHint, TextView tvImportKeysTitle,
      TextView tvKeysManagementTopBar, TextView tvSessionsTopBar,
      TextView tvShowAllSessionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindMobileEmail = btnBindMobileEmail;
    this.layoutActiveSessions = layoutActiveSessions;
    this.layoutExportE2eKeys = layoutExportE2eKeys;
    this.layoutImportE2eKeys = layoutImportE2eKeys;
    this.lineExportKeys = lineExportKeys;
    this.tvAccountManagementTopBar = tvAccountManagementTopBar;
    this.tvExportKeysHint = tvExportKeysHint;
    this.tvExportKeysTitle = tvExportKeysTitle;
    this.tvImportKeysHint = tvImportKeysHint;
    this.tvImportKeysTitle = tvImportKeysTitle;
    this.tvKeysManagementTopBar = tvKeysManagementTopBar;
    this.tvSessionsTopBar = tvSessionsTopBar;
    this.tvShowAllSessionsTitle = tvShowAllSessionsTitle;
  }

  public abstract void setVm(@Nullable SecurityPrivacyViewModel vm);

  @Nullable
  public SecurityPrivacyViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * When attachToParent is false, the parent only supplies layout parameters and the caller must
   * add the root view itself.
   */
  @NonNull
  public static FragmentSecurityPrivacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecurityPrivacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityPrivacyHomeBinding>inflateInternal(inflater, R.layout.fragment_security_privacy_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSecurityPrivacyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecurityPrivacyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and without container
    // layout parameters.
    return ViewDataBinding.<FragmentSecurityPrivacyHomeBinding>inflateInternal(inflater, R.layout.fragment_security_privacy_home, null, false, component);
  }

  @NonNull
  public static FragmentSecurityPrivacyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecurityPrivacyHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the data binding component returns this type for the view's
    // layout.
    return (FragmentSecurityPrivacyHomeBinding)bind(component, view, R.layout.fragment_security_privacy_home);
  }
}
