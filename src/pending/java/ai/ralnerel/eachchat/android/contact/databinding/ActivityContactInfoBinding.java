/*
 * Typed access to the contact details screen in activity_contact_info. It exposes three action
 * button containers, an avatar, rows for company, department, email, mobile, telephone, user name
 * and title with their caption and value text views, a scroll view and an error hint. Two bindable
 * variables, a ContactInfoViewModel and a ClickHandler, are held here and read through getters.
 * Their setters are abstract, so only a concrete subclass decides how their data reaches the
 * views. Each inflate and bind overload passes the activity_contact_info layout id to
 * ViewDataBinding. When no component is given, DataBindingUtil's default component is used.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.info.ContactInfoViewModel;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
  /**
   * The action buttons are LinearLayouts and not Buttons, so any click handling is attached
   * through View.setOnClickListener on the container.
   */
  @NonNull
  public final LinearLayout btnAddContacts;

  @NonNull
  public final LinearLayout btnSendMessage;

  @NonNull
  public final LinearLayout btnVoiceVideoCall;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutMobileEmail;

  @NonNull
  public final LinearLayout layoutTelephone;

  @NonNull
  public final RelativeLayout layoutUserName;

  @NonNull
  public final LinearLayout layoutUserTitle;

  /**
   * A NestedScrollView, so it can take part in nested scrolling with a parent or child that also
   * supports it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each value text view, such as this one, has a matching caption text view declared next to it.
   * Both are needed to change a row's label and content.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  /**
   * A standalone text view outside the detail rows. This class never decides when it is shown.
   */
  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvSignatureInfo;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTelephoneTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvUserTitleTitle;

  /**
   * Declared as plain View, since only visibility and layout apply to it and no text or image.
   */
  @NonNull
  public final View viewBottomBtnDivider;

  @NonNull
  public final View viewLineJd;

  /**
   * Stays null until the subclass setVm stores a model, and getVm returns it as is.
   */
  @Bindable
  protected ContactInfoViewModel mVm;

  /**
   * Null until setListener runs in the subclass. Nothing here calls the handler.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * Thirty views are passed in the same order as the fields. Many share a type (TextView or
   * LinearLayout), so a reordered subclass call would still compile while binding the wrong view
   * to a field.
   */
  protected ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddContacts, LinearLayout btnSendMessage, LinearLayout btnVoiceVideoCall,
      ImageView ivUserAvatar, LinearLayout layoutCompany, LinearLayout layoutDepartment,
      LinearLayout layoutEmail, LinearLayout layoutMobile, LinearLayout layoutMobileEmail,
      LinearLayout layoutTelephone, RelativeLayout layoutUserName, LinearLayout layoutUserTitle,
      NestedScrollView scrollView, TitleBar titleBar, TextView tvCompany, TextView tvCompanyTitle,
      TextView tvEmail, TextView tvEmailTitle, TextView tvErrorHint, TextView tvMobile,
      TextView tvMobileTitle, TextView tvSignatureInfo, TextView tvSignatureTitle,
      TextView tvTelephone, TextView tvTelephoneTitle, TextView tvUserName, TextView tvUserTitle,
      TextView tvUserTitleTitle, View viewBottomBtnDivider, View viewLineJd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddContacts = btnAddContacts;
    this.btnSendMessage = btnSendMessage;
    this.btnVoiceVideoCall = btnVoiceVideoCall;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutCompany = layoutCompany;
    this.layoutDepartment = layoutDepartment;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
    this.layoutMobileEmail = layoutMobileEmail;
    this.layoutTelephone = layoutTelephone;
    this.layoutUserName = layoutUserName;
    this.layoutUserTitle = layoutUserTitle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvErrorHint = tvErrorHint;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
    this.tvSignatureInfo = tvSignatureInfo;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneTitle = tvTelephoneTitle;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.tvUserTitleTitle = tvUserTitleTitle;
    this.viewBottomBtnDivider = viewBottomBtnDivider;
    this.viewLineJd = viewLineJd;
  }

  /**
   * Left to the subclass, which owns the dirty tracking needed to turn a new model into view
   * updates.
   */
  public abstract void setVm(@Nullable ContactInfoViewModel vm);

  /**
   * Returns only what the subclass setter last stored, and does not read from the views.
   */
  @Nullable
  public ContactInfoViewModel getVm() {
    return mVm;
  }

  /**
   * Left to the subclass, like setVm, so the handler can be wired into the views there.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * Main entry with a parent container. The root gives layout params, and attachToRoot also adds
   * the view to it.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload. The three-argument form reaches it with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate with a caller-chosen component, reached from the single-argument form with
   * the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_contact_info that has no binding yet.
   */
  public static ActivityContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with an explicit component, using the same layout id as inflate.
   */
  @Deprecated
  public static ActivityContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactInfoBinding)bind(component, view, R.layout.activity_contact_info);
  }
}
