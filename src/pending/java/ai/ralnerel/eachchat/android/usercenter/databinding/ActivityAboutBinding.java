/*
 * Binding for the activity_about layout. It exposes eleven views as public fields, among them the
 * logo, the version texts, the update row, two divider lines and the agreement and privacy links.
 * It also holds a view model and a click handler as bindable variables. Static inflate and bind
 * methods resolve through ViewDataBinding to a concrete subclass, and callers then call setVm and
 * setListener. That subclass fills the version texts, shows or hides the new-version label, and
 * routes clicks to the handler.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Logo image, found through its id and never rebound.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * Row whose clicks go to the bound handler.
   */
  @NonNull
  public final LinearLayout layoutVersionUpdate;

  /**
   * Divider next to the user-agreement link. Found through its id only.
   */
  @NonNull
  public final View lineUserAgreements;

  /**
   * Divider next to the version-update row. Found through its id only.
   */
  @NonNull
  public final View lineVersionUpdate;

  /**
   * Title bar reached through its id. Nothing is bound to it here.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvCurrentVersionTitle;

  /**
   * Label whose visibility follows the view model's new-version result.
   */
  @NonNull
  public final TextView tvNewVersion;

  /**
   * Clickable privacy-policy link that shares the bound click handler.
   */
  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreements;

  /**
   * Shows the view model's version name.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Current view model. It is null until setVm is called.
   */
  @Bindable
  protected AboutViewModel mVm;

  /**
   * Handler behind all three clickable views. It stays null until setListener runs.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * The views are passed in by position from the mapped view array, and the base class keeps
   * _localFieldCount observable slots.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout layoutVersionUpdate, View lineUserAgreements,
      View lineVersionUpdate, TitleBar titleBar, TextView tvCopyRight,
      TextView tvCurrentVersionTitle, TextView tvNewVersion, TextView tvPrivacyPolicy,
      TextView tvUserAgreements, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutVersionUpdate = layoutVersionUpdate;
    this.lineUserAgreements = lineUserAgreements;
    this.lineVersionUpdate = lineVersionUpdate;
    this.titleBar = titleBar;
    this.tvCopyRight = tvCopyRight;
    this.tvCurrentVersionTitle = tvCurrentVersionTitle;
    this.tvNewVersion = tvNewVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreements = tvUserAgreements;
    this.tvVersion = tvVersion;
  }

  public AboutViewModel getVm() {
    return mVm;
  }

  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * The subclass stores the model and schedules a rebind of the version text and label.
   */
  public abstract void setVm(@Nullable AboutViewModel vm);

  /**
   * The subclass stores the handler and schedules a rebind of the click listeners.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  /**
   * Uses the default component. Following LayoutInflater rules, root gives layout parameters and
   * becomes the parent only if attachToRoot is true.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about, using the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from the activity_about layout.
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
