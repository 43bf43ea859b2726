/*
 * Abstract binding type for the SMS login layout. It keeps the phone field, the code field, the
 * enclosing layout and the send-code view as final references set once by the constructor. It also
 * keeps the view-model and click-listener variables, which the concrete binding assigns through
 * setVm and setListener before requesting a rebind.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.login.viewmodel.LoginSwitchViewModel;

public abstract class SmsLoginBindingBase extends ViewDataBinding {
  public final EditTextWithDel phoneField;

  public final EditTextWithDel smsCodeField;

  public final LinearLayout loginViaSmsLayout;

  public final TextView sendSmsCodeView;

  /**
   * Read into a local at the start of each binding pass to wire the send-code click handler.
   */
  public ViewClickListener listener;

  public LoginSwitchViewModel viewModel;

  /**
   * _localFieldCount is forwarded so the base can track that many observed LiveData slots.
   */
  public SmsLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel etPhone, EditTextWithDel etSmsCode, LinearLayout layoutLoginViaSms,
      TextView tvSendSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneField = etPhone;
    this.smsCodeField = etSmsCode;
    this.loginViaSmsLayout = layoutLoginViaSms;
    this.sendSmsCodeView = tvSendSmsCode;
  }

  public abstract void setListener(ViewClickListener listener);

  public abstract void setVm(LoginSwitchViewModel viewModel);
}
