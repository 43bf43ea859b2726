/*
 * Gives typed access to the views of the include_login_account_password layout (an account field,
 * a password field and a LinearLayout), together with one bindable LoginSwitchViewModel. There is
 * no click-handler variable. The view model is set through the abstract setVm and read back
 * unchanged through getVm, which returns null until one is set. Instances come from the inflate
 * and bind factories, which pass the layout id to ViewDataBinding.
 */
package ai.ralnerel.eachchat.android.databinding;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;
import ai.ralnerel.eachchat.android.login.viewmodel.LoginSwitchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLoginAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithDel etAccount;

  @NonNull
  public final EditTextWithDel etPassword;

  @NonNull
  public final LinearLayout layoutLoginViaEachChat;

  @Bindable
  protected LoginSwitchViewModel mVm;

  /**
   * Receives the three views already located and cast; _localFieldCount sizes the observable
   * registrations the subclass makes.
   */
  protected IncludeLoginAccountPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextWithDel etAccount, EditTextWithDel etPassword,
      LinearLayout layoutLoginViaEachChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.layoutLoginViaEachChat = layoutLoginViaEachChat;
  }

  /**
   * Abstract so the concrete binding can mark the view model as changed; assigning mVm directly
   * would not refresh the views.
   */
  public abstract void setVm(@Nullable LoginSwitchViewModel vm);

  @Nullable
  public LoginSwitchViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; attachToRoot true adds the tree to root, false only borrows root's
   * layout parameters.
   */
  @NonNull
  public static IncludeLoginAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoginAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLoginAccountPasswordBinding>inflateInternal(inflater, R.layout.include_login_account_password, root, attachToRoot, component);
  }

  /**
   * No parent, so the root element's layout parameters stay unresolved until the view is added
   * somewhere.
   */
  @NonNull
  public static IncludeLoginAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoginAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLoginAccountPasswordBinding>inflateInternal(inflater, R.layout.include_login_account_password, null, false, component);
  }

  /**
   * For a view already inflated from include_login_account_password; the cast assumes that layout.
   */
  public static IncludeLoginAccountPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginAccountPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeLoginAccountPasswordBinding)bind(component, view, R.layout.include_login_account_password);
  }
}
