/*
 * Abstract binding for the settings home layout. It holds final references to its views (the
 * sign-out button, row containers, separators, the notification switch, the title bar and text
 * labels) and two bindable variables: a SettingsViewModel and a ClickHandler. Their setters are
 * left abstract for a concrete subclass. Static inflate and bind methods return this type for
 * activity_setting_home, and the short overloads forward the default binding component.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.settings.SettingsViewModel;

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

public abstract class ActivitySettingHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutCacheClear;

  @NonNull
  public final LinearLayout layoutLanguages;

  @NonNull
  public final LinearLayout layoutNewMessageNotify;

  @NonNull
  public final TextView layoutProfile;

  @NonNull
  public final TextView layoutSecurityPrivacy;

  @NonNull
  public final LinearLayout layoutTextSize;

  @NonNull
  public final View lineLanguages;

  @NonNull
  public final View lineProfile;

  @NonNull
  public final SwitchView svNewMessageNotification;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNotificationTopBar;

  @NonNull
  public final TextView tvSecurityPrivacyTopBar;

  @NonNull
  public final TextView tvSystemSettingsTopBar;

  @NonNull
  public final TextView tvTextSize;

  @Bindable
  protected SettingsViewModel mVm;

  /**
   * Stored by the subclass's setListener. The getter returns null until a listener is set.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * Stores each view reference in the order given. The subclass must pass its cast slots in
   * exactly this parameter order, since many share the types TextView or LinearLayout and a swap
   * would still compile.
   */
  protected ActivitySettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSignOut, LinearLayout layoutAbout, LinearLayout layoutCacheClear,
      LinearLayout layoutLanguages, LinearLayout layoutNewMessageNotify, TextView layoutProfile,
      TextView layoutSecurityPrivacy, LinearLayout layoutTextSize, View lineLanguages,
      View lineProfile, SwitchView svNewMessageNotification, TitleBar titleBar,
      TextView tvCacheSize, TextView tvGeneral, TextView tvLanguages, TextView tvNewVersion,
      TextView tvNotificationTopBar, TextView tvSecurityPrivacyTopBar,
      TextView tvSystemSettingsTopBar, TextView tvTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.layoutAbout = layoutAbout;
    this.layoutCacheClear = layoutCacheClear;
    this.layoutLanguages = layoutLanguages;
    this.layoutNewMessageNotify = layoutNewMessageNotify;
    this.layoutProfile = layoutProfile;
    this.layoutSecurityPrivacy = layoutSecurityPrivacy;
    this.layoutTextSize = layoutTextSize;
    this.lineLanguages = lineLanguages;
    this.lineProfile = lineProfile;
    this.svNewMessageNotification = svNewMessageNotification;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvGeneral = tvGeneral;
    this.tvLanguages = tvLanguages;
    this.tvNewVersion = tvNewVersion;
    this.tvNotificationTopBar = tvNotificationTopBar;
    this.tvSecurityPrivacyTopBar = tvSecurityPrivacyTopBar;
    this.tvSystemSettingsTopBar = tvSystemSettingsTopBar;
    this.tvTextSize = tvTextSize;
  }

  /**
   * A concrete subclass must store the view model and schedule a rebind so bound views pick it up.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  /**
   * As with setVm, the subclass decides how the new handler reaches the bound views.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_home through inflateInternal. With attachToRoot false, the view is
    // not added to root.
    return ViewDataBinding.<ActivitySettingHomeBinding>inflateInternal(inflater, R.layout.activity_setting_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout params come only from the layout itself.
    return ViewDataBinding.<ActivitySettingHomeBinding>inflateInternal(inflater, R.layout.activity_setting_home, null, false, component);
  }

  public static ActivitySettingHomeBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an activity_setting_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting_home.
    return (ActivitySettingHomeBinding)bind(component, view, R.layout.activity_setting_home);
  }
}
