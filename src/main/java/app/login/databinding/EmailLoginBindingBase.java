/*
 * Abstract binding type for the e-mail login layout. It holds the address field, the code field,
 * the enclosing layout and the send-code view as final references fixed in the constructor. It
 * also holds the view-model and click-listener variables, which the concrete binding assigns
 * through setVm and setListener before requesting a rebind.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.login.viewmodel.LoginSwitchViewModel;

public abstract class EmailLoginBindingBase extends ViewDataBinding {
  public final EditTextWithDel emailField;

  public final EditTextWithDel emailCodeField;

  public final LinearLayout loginViaEmailLayout;

  public final TextView sendEmailCodeView;

  /**
   * Read into a local at the start of each binding pass to wire the send-code click handler.
   */
  public ViewClickListener listener;

  public LoginSwitchViewModel viewModel;

  /**
   * _localFieldCount is forwarded so the base can track that many observed LiveData slots.
   */
  public EmailLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel etEmail, EditTextWithDel etEmailCode, LinearLayout layoutLoginViaEmail,
      TextView tvSendEmailCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = etEmail;
    this.emailCodeField = etEmailCode;
    this.loginViaEmailLayout = layoutLoginViaEmail;
    this.sendEmailCodeView = tvSendEmailCode;
  }

  public abstract void setListener(ViewClickListener listener);

  public abstract void setVm(LoginSwitchViewModel viewModel);
}
