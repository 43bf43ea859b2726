/*
 * Declares the views, view-model slot and listener slot of the reset-password layout, including
 * the nested success-layout binding; ResetPasswordBindingImpl supplies the mapped views through
 * this constructor and implements setViewModel.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.kt.ui.PasswordEditText;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.login.viewmodel.ResetPasswordViewModel;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {
  public ResetPasswordViewModel viewModel;

  public ViewClickListener listener;

  public final TextView btnSendResetEmail;

  public final EditTextWithDel etEmail;

  public final PasswordEditText etNewPassword;

  public final ResetSuccessBindingBase includeResetSuccess;

  public final ImageView ivBack;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public ResetPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendResetEmail, EditTextWithDel etEmail, PasswordEditText etNewPassword,
      ResetSuccessBindingBase includeResetSuccess, ImageView ivBack, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendResetEmail = btnSendResetEmail;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.includeResetSuccess = includeResetSuccess;
    // Registers the included success binding as contained in this one, so it is driven from this
    // binding's rebinds, which executeBindingsOn in ResetPasswordBindingImpl relies on; the field
    // must be assigned before this call.
    setContainedBinding(this.includeResetSuccess);
    this.ivBack = ivBack;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
