/*
 * Declares the account and password edit fields, a login layout and a view-model slot for the
 * login binding; subclasses pass the views mapped from the layout to this constructor and
 * implement setViewModel.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.kt.ui.PasswordEditText;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.login.viewmodel.LoginSwitchViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {
  public LoginSwitchViewModel viewModel;

  public final EditTextWithDel etAccount;

  public final PasswordEditText etPassword;

  public final LinearLayout layoutLoginViaEachChat;

  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel etAccount, PasswordEditText etPassword, LinearLayout layoutLoginViaEachChat) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.layoutLoginViaEachChat = layoutLoginViaEachChat;
  }

  public abstract void setViewModel(LoginSwitchViewModel viewModel);
}
