/*
 * Declares typed references to the 36 views of a profile layout plus two public variable fields,
 * with no binding logic of its own. A subclass looks up the views and hands them to the
 * constructor, which stores each in a final field. mViewModel and mListener start null and keep
 * that value until some other code assigns them.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.base.ViewClickListener;
import app.ui.profile.listeners.UserProfileViewModel;

/**
 * Abstract because executeBindings and the other ViewDataBinding hooks must come from a subclass.
 */
public abstract class ProfileInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final TextView contactInfoTv;

  /**
   * A FragmentContainerView, so the layout can host a fragment; this class only keeps the
   * reference.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FrameLayout flInfoContainer;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutDisplayName;

  @NonNull
  public final LinearLayout layoutEmail;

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
  public final View lineDepartmentBottom;

  @NonNull
  public final View lineDisplayNameTop;

  @NonNull
  public final View lineEmailBottom;

  @NonNull
  public final View lineMobileBottom;

  @NonNull
  public final View lineTelephoneBottom;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llThreeAccount;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout matrixIdLl;

  /**
   * TitleBar is a custom view type; only the reference is kept here.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topDiv;

  @NonNull
  public final TextView tvAccountManagement;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvWorkInfo;

  @NonNull
  public final View vChangePassword;

  @NonNull
  public final View vEmail;

  @NonNull
  public final View vPhoneNumber;

  @NonNull
  public final View vThreeAccount;

  @NonNull
  public final View vUserName;

  @NonNull
  public final View viewDisplayName;

  @NonNull
  public final View viewUserName;

  /**
   * Public and mutable with no setter in this class, so it is null until assigned and readers must
   * allow for that.
   */
  public UserProfileViewModel mViewModel;

  /**
   * Follows the same rule as mViewModel: it starts null and is never written in this class.
   */
  public ViewClickListener mListener;

  /**
   * The views are passed by position in alphabetical order of their field names; many share a type
   * (LinearLayout, View, TextView), so passing two in swapped order still compiles but binds the
   * wrong view, and the caller's argument order has to stay in step with this list.
   */
  public ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSignOut, TextView contactInfoTv, FragmentContainerView container,
      FrameLayout flInfoContainer, ImageView ivUserAvatar, LinearLayout layoutDepartment,
      LinearLayout layoutDisplayName, LinearLayout layoutEmail, LinearLayout layoutMobile,
      LinearLayout layoutTelephone, LinearLayout layoutUserAvatar, LinearLayout layoutUserName,
      LinearLayout layoutUserTitle, View lineDepartmentBottom, View lineDisplayNameTop,
      View lineEmailBottom, View lineMobileBottom, View lineTelephoneBottom,
      LinearLayout llChangePassword, LinearLayout llEmail, LinearLayout llPhoneNumber,
      LinearLayout llThreeAccount, LinearLayout llUserName, LinearLayout matrixIdLl,
      TitleBar titleBar, View topDiv, TextView tvAccountManagement, TextView tvMyProfile,
      TextView tvWorkInfo, View vChangePassword, View vEmail, View vPhoneNumber,
      View vThreeAccount, View vUserName, View viewDisplayName, View viewUserName) {
    // _localFieldCount goes straight to the base class, which sizes its observer slots from it;
    // this class registers nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.contactInfoTv = contactInfoTv;
    this.container = container;
    this.flInfoContainer = flInfoContainer;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutDepartment = layoutDepartment;
    this.layoutDisplayName = layoutDisplayName;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
    this.layoutTelephone = layoutTelephone;
    this.layoutUserAvatar = layoutUserAvatar;
    this.layoutUserName = layoutUserName;
    this.layoutUserTitle = layoutUserTitle;
    this.lineDepartmentBottom = lineDepartmentBottom;
    this.lineDisplayNameTop = lineDisplayNameTop;
    this.lineEmailBottom = lineEmailBottom;
    this.lineMobileBottom = lineMobileBottom;
    this.lineTelephoneBottom = lineTelephoneBottom;
    this.llChangePassword = llChangePassword;
    this.llEmail = llEmail;
    this.llPhoneNumber = llPhoneNumber;
    this.llThreeAccount = llThreeAccount;
    this.llUserName = llUserName;
    this.matrixIdLl = matrixIdLl;
    this.titleBar = titleBar;
    this.topDiv = topDiv;
    this.tvAccountManagement = tvAccountManagement;
    this.tvMyProfile = tvMyProfile;
    this.tvWorkInfo = tvWorkInfo;
    this.vChangePassword = vChangePassword;
    this.vEmail = vEmail;
    this.vPhoneNumber = vPhoneNumber;
    this.vThreeAccount = vThreeAccount;
    this.vUserName = vUserName;
    this.viewDisplayName = viewDisplayName;
    // The two variable fields are left out of the constructor, so they keep their default null.
    this.viewUserName = viewUserName;
  }

}
