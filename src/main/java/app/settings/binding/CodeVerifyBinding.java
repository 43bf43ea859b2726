/*
 * Typed view holder for a code-verification screen: cancel and OK buttons, a resend control, a
 * CodeEditText for the code, and title texts, bound to a SharingViewModel. Subclasses pass the
 * views found in the layout to the constructor and implement setViewModel to store the model and
 * schedule a rebind.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.CodeEditText;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.identity.switchmap.SharingViewModel;

public abstract class CodeVerifyBinding extends ViewDataBinding {
  public final Button cancelButton;
  public final Button okButton;
  /**
   * A TextView rather than a Button serves as the resend control.
   */
  public final TextView resendButton;
  public final CodeEditText codeEditText;
  public final TitleBar titleBar;
  public final TextView subtitleText;
  public final TextView titleText;

  public SharingViewModel mViewModel;

  public ViewClickListener mListener;

  public CodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(SharingViewModel viewModel);

}
