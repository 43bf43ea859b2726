/*
 * Declares the typed handle for the user profile layout. Its public final fields expose the views
 * of activity_user_profile, and two bindable variables hold the profile view model and the click
 * handler. The static inflate and bind methods create an instance or attach one to an existing
 * view through ViewDataBinding. A concrete subclass supplies the two setters, which turn a new
 * value into a view update.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ClickHandler;
import ai.ralnerel.eachchat.android.usercenter.R;
import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileViewModel;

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

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutDisplayName;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutFullName;

  @NonNull
  public final LinearLayout layoutMatrixId;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutTelephone;

  @NonNull
  public final LinearLayout layoutUserAvatar;

  @NonNull
  public final LinearLayout layoutUserName;

  @NonNull
  public final LinearLayout layoutUserTitle;

  @NonNull
  public final View lineEmailTop;

  @NonNull
  public final View lineFullNameBottom;

  @NonNull
  public final View lineFullNameTop;

  @NonNull
  public final View lineMobileTop;

  @NonNull
  public final View lineTelephoneTop;

  @NonNull
  public final View lineUserTitleTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvWorkInfo;

  @NonNull
  public final View viewDisplayName;

  @NonNull
  public final View viewUserName;

  /**
   * The current view model. The subclass setter writes it and getProfileVm reads it. It stays null
   * until a view model is set.
   */
  @Bindable
  protected UserProfileViewModel mProfileVm;

  /**
   * The click handler that the subclass wraps into a View.OnClickListener. A null value leaves the
   * clickable rows without a listener.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * arrive in the same order as the fields and are stored as given.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, LinearLayout layoutDepartment, LinearLayout layoutDisplayName,
      LinearLayout layoutEmail, LinearLayout layoutFullName, LinearLayout layoutMatrixId,
      LinearLayout layoutMobile, LinearLayout layoutTelephone, LinearLayout layoutUserAvatar,
      LinearLayout layoutUserName, LinearLayout layoutUserTitle, View lineEmailTop,
      View lineFullNameBottom, View lineFullNameTop, View lineMobileTop, View lineTelephoneTop,
      View lineUserTitleTop, TitleBar titleBar, TextView tvMyProfile, TextView tvWorkInfo,
      View viewDisplayName, View viewUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.layoutDepartment = layoutDepartment;
    this.layoutDisplayName = layoutDisplayName;
    this.layoutEmail = layoutEmail;
    this.layoutFullName = layoutFullName;
    this.layoutMatrixId = layoutMatrixId;
    this.layoutMobile = layoutMobile;
    this.layoutTelephone = layoutTelephone;
    this.layoutUserAvatar = layoutUserAvatar;
    this.layoutUserName = layoutUserName;
    this.layoutUserTitle = layoutUserTitle;
    this.lineEmailTop = lineEmailTop;
    this.lineFullNameBottom = lineFullNameBottom;
    this.lineFullNameTop = lineFullNameTop;
    this.lineMobileTop = lineMobileTop;
    this.lineTelephoneTop = lineTelephoneTop;
    this.lineUserTitleTop = lineUserTitleTop;
    this.titleBar = titleBar;
    this.tvMyProfile = tvMyProfile;
    this.tvWorkInfo = tvWorkInfo;
    this.viewDisplayName = viewDisplayName;
    this.viewUserName = viewUserName;
  }

  public abstract void setProfileVm(@Nullable UserProfileViewModel profileVm);

  @Nullable
  public UserProfileViewModel getProfileVm() {
    return mProfileVm;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, the inflated root
   * is added to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * If low-level component is needed please cast it to DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_profile and returns the binding object the
    // data binding library maps to that layout id.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. No container layout params are applied, so the
   * caller must attach the root view itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * If low-level component is needed please cast it to DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_user_profile instead of inflating a new
   * one.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * If low-level component is needed please cast it to DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by layout id. The cast holds only if the view came
    // from this layout.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
