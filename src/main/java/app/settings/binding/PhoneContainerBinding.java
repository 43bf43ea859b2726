/*
 * Holds the title bar, phone container layout, divider and add-phone text of a phone list screen.
 * It binds no variables, and PhoneContainerBindingImpl supplies the views through the constructor.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneContainerBinding extends ViewDataBinding {
  public final TextView addPhoneText;

  public final View divider;

  public final LinearLayout phoneContainer;

  public final TitleBar titleBar;

  public PhoneContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPhoneText, View divider, LinearLayout phoneContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoneText = addPhoneText;
    this.divider = divider;
    this.phoneContainer = phoneContainer;
    this.titleBar = titleBar;
  }
}
