/*
 * Abstract view holder for the phone-number entry screen, bound to a PhoneSettingViewModel and a
 * ViewClickListener. It holds an add button, an EditTextWithDel for the number, the msisdn layout
 * and title texts. PhoneInputBindingImpl provides the views and implements setViewModel, which
 * marks the model dirty and requests a rebind.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.account.binding.PhoneSettingViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {
  public final Button addButton;

  public final EditTextWithDel phoneEditText;

  public final LinearLayout msisdnLayout;

  public final TitleBar titleBar;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Read by PhoneInputInverseListener on each edit; when it is null, edits are not stored.
   */
  public PhoneSettingViewModel mViewModel;

  public ViewClickListener mListener;

  public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, EditTextWithDel phoneEditText, LinearLayout msisdnLayout,
      TitleBar titleBar, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.phoneEditText = phoneEditText;
    this.msisdnLayout = msisdnLayout;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(PhoneSettingViewModel viewModel);
}
