/*
 * Holds typed references to the 23 views of an accounts screen plus a view model field and a click
 * listener field, leaving the binding logic to a subclass. The subclass passes the views in the
 * constructor's alphabetical order and implements setViewModel, the only abstract setter declared
 * here.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.accounts.threepid.AccountsManagementViewModel;

/**
 * Abstract: ViewDataBinding's binding hooks and setViewModel must come from a subclass.
 */
public abstract class  ThirdPartyIdsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ConstraintLayout layoutBindAlipay;

  @NonNull
  public final ConstraintLayout layoutBindEmail;

  @NonNull
  public final ConstraintLayout layoutBindMobile;

  @NonNull
  public final ConstraintLayout layoutBindWechat;

  @NonNull
  public final ConstraintLayout layoutUserName;

  @NonNull
  public final View lineBindMobile;

  @NonNull
  public final View lineBindWechat;

  @NonNull
  public final View lineContainer;

  @NonNull
  public final View lineUserName;

  /**
   * TitleBar is a custom view type kept here only as a reference.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindAlipay;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvLeftTitleAlipay;

  @NonNull
  public final TextView tvLeftTitleEmail;

  @NonNull
  public final TextView tvLeftTitleMobile;

  @NonNull
  public final TextView tvLeftTitleUserName;

  @NonNull
  public final TextView tvLeftTitleWechat;

  @NonNull
  public final TextView tvThirdPartyIdsTopBar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Public and non-final; this class never writes it, so it stays null until some code assigns it.
   */
  public AccountsManagementViewModel mViewModel;

  /**
   * Unlike the view model, the listener has no abstract setter here, so nothing in this class
   * obliges a subclass to fill it.
   */
  public ViewClickListener mListener;

  /**
   * Parameters follow the alphabetical order of the field names; several share a type, so a
   * swapped pair compiles yet binds the wrong view.
   */
  public ThirdPartyIdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlipay, ImageView ivWechat, ConstraintLayout layoutBindAlipay,
      ConstraintLayout layoutBindEmail, ConstraintLayout layoutBindMobile,
      ConstraintLayout layoutBindWechat, ConstraintLayout layoutUserName, View lineBindMobile,
      View lineBindWechat, View lineContainer, View lineUserName, TitleBar titleBar,
      TextView tvBindAlipay, TextView tvBindEmail, TextView tvBindMobile, TextView tvBindWechat,
      TextView tvLeftTitleAlipay, TextView tvLeftTitleEmail, TextView tvLeftTitleMobile,
      TextView tvLeftTitleUserName, TextView tvLeftTitleWechat, TextView tvThirdPartyIdsTopBar,
      TextView tvUserName) {
    // The local field count goes straight to the base class, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.layoutBindAlipay = layoutBindAlipay;
    this.layoutBindEmail = layoutBindEmail;
    this.layoutBindMobile = layoutBindMobile;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutUserName = layoutUserName;
    this.lineBindMobile = lineBindMobile;
    this.lineBindWechat = lineBindWechat;
    this.lineContainer = lineContainer;
    this.lineUserName = lineUserName;
    this.titleBar = titleBar;
    this.tvBindAlipay = tvBindAlipay;
    this.tvBindEmail = tvBindEmail;
    this.tvBindMobile = tvBindMobile;
    this.tvBindWechat = tvBindWechat;
    this.tvLeftTitleAlipay = tvLeftTitleAlipay;
    this.tvLeftTitleEmail = tvLeftTitleEmail;
    this.tvLeftTitleMobile = tvLeftTitleMobile;
    this.tvLeftTitleUserName = tvLeftTitleUserName;
    this.tvLeftTitleWechat = tvLeftTitleWechat;
    this.tvThirdPartyIdsTopBar = tvThirdPartyIdsTopBar;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(
      @Nullable AccountsManagementViewModel viewModel);
}
