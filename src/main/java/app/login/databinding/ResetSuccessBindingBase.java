/*
 * Declares the back-to-login button, the password-changed text and the listener slot of the
 * reset-success layout; ResetPasswordBindingImpl holds one as its included binding and hands its
 * own listener down through setListener.
 */
package app.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class ResetSuccessBindingBase extends ViewDataBinding {
  public ViewClickListener listener;

  public final Button btnBackToLogin;

  public final TextView tvPasswordChanged;

  public ResetSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackToLogin, TextView tvPasswordChanged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToLogin = btnBackToLogin;
    this.tvPasswordChanged = tvPasswordChanged;
  }

  public abstract void setListener(ViewClickListener listener);
}
