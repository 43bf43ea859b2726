/*
 * Abstract view holder for the phone-number code entry screen, bound to a PhoneSettingViewModel
 * and a ViewClickListener. It holds cancel, OK and resend controls, the CodeEditText and title
 * texts. MsisdnCodeVerifyBindingImpl supplies the views and implements setViewModel, which stores
 * the model, flags it dirty and requests a rebind.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.CodeEditText;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.account.binding.PhoneSettingViewModel;

public abstract class MsisdnCodeVerifyBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button okButton;

  public final TextView resendButton;

  public final CodeEditText codeEditText;

  public final TitleBar titleBar;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Read by MsisdnCodeInverseListener and by the subclass's executeBindings; it may be null, and
   * both readers then skip the model.
   */
  public PhoneSettingViewModel mViewModel;

  public ViewClickListener mListener;

  public MsisdnCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button okButton, TextView resendButton, CodeEditText codeEditText,
      TitleBar titleBar, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.resendButton = resendButton;
    this.codeEditText = codeEditText;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(PhoneSettingViewModel viewModel);
}
