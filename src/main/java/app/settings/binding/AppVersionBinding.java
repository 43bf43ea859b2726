/*
 * Holds typed references to the views of an about screen with version, update, policy and
 * third-party entries, plus the AboutViewModel and ViewClickListener the layout binds against. A
 * subclass passes the views to the constructor. The constructor hands the binding component, root
 * view and observed-field count to ViewDataBinding, then stores each view in a final field, so the
 * references cannot be reassigned after construction.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.settings.about.AboutViewModel;

public abstract class AppVersionBinding extends ViewDataBinding {

  public final LinearLayout versionUpdateLayout;
  public final View applicationInfoLine;
  public final View openSourceAuthorityLine;
  public final View privacyPolicyLine;
  public final View userAgreementsLine;
  public final View versionLine;
  public final View versionUpdateLine;
  public final View versionUpdateTopLine;
  public final RelativeLayout versionRelativeLayout;
  public final TitleBar titleBar;
  public final TextView applicationInfoText;
  public final TextView currentVersionText;
  public final TextView newVersionText;
  public final TextView openSourceAuthorityText;
  public final TextView privacyPolicyText;
  public final TextView thirdPartyText;
  public final TextView userAgreementsText;

  /**
   * Public and mutable: unlike the views, these are assigned after construction and read by a
   * subclass's binding logic; both start null.
   */
  public AboutViewModel mViewModel;
  public ViewClickListener mListener;

  /**
   * The views arrive already resolved from the inflated layout; this constructor only stores them
   * and does no lookup or null checking of its own.
   */
  public AppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout versionUpdateLayout, View applicationInfoLine, View openSourceAuthorityLine,
      View privacyPolicyLine, View userAgreementsLine, View versionLine, View versionUpdateLine,
      View versionUpdateTopLine, RelativeLayout versionRelativeLayout, TitleBar titleBar,
      TextView applicationInfoText, TextView currentVersionText, TextView newVersionText,
      TextView openSourceAuthorityText, TextView privacyPolicyText, TextView thirdPartyText,
      TextView userAgreementsText) {
    // Must run first, as Java requires; _localFieldCount tells ViewDataBinding how many observable
    // fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.versionUpdateLayout = versionUpdateLayout;
    this.applicationInfoLine = applicationInfoLine;
    this.openSourceAuthorityLine = openSourceAuthorityLine;
    this.privacyPolicyLine = privacyPolicyLine;
    this.userAgreementsLine = userAgreementsLine;
    this.versionLine = versionLine;
    this.versionUpdateLine = versionUpdateLine;
    this.versionUpdateTopLine = versionUpdateTopLine;
    this.versionRelativeLayout = versionRelativeLayout;
    this.titleBar = titleBar;
    this.applicationInfoText = applicationInfoText;
    this.currentVersionText = currentVersionText;
    this.newVersionText = newVersionText;
    this.openSourceAuthorityText = openSourceAuthorityText;
    this.privacyPolicyText = privacyPolicyText;
    this.thirdPartyText = thirdPartyText;
    this.userAgreementsText = userAgreementsText;
  }
}
