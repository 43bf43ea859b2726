/*
 * Holds typed references to the title bar and the two contact action text views in the
 * activity_contact_settings layout, and a bindable ClickHandler. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. When no component
 * is given, DataBindingUtil's default component is used. The abstract setListener is implemented
 * by ActivityContactSettingsBindingImpl, which wires the handler into both text views.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeleteContact;

  @NonNull
  public final TextView tvEditContact;

  /**
   * Only the subclass setter writes this field, so getListener returns null until setListener has
   * run.
   */
  @Bindable
  protected ClickHandler mListener;

  /**
   * _localFieldCount goes to the base class unchanged. The views arrive already located in the
   * inflated tree.
   */
  protected ActivityContactSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, TextView tvDeleteContact, TextView tvEditContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvDeleteContact = tvDeleteContact;
    this.tvEditContact = tvEditContact;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * A non-null root only supplies layout params unless attachToRoot is true, in which case the
   * inflated view is also added to it.
   */
  @NonNull
  public static ActivityContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The three-argument form passes the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ActivityContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactSettingsBinding>inflateInternal(inflater, R.layout.activity_contact_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityContactSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactSettingsBinding>inflateInternal(inflater, R.layout.activity_contact_settings, null, false, component);
  }

  /**
   * For a view already inflated from activity_contact_settings, where the views exist but no
   * binding was made.
   */
  public static ActivityContactSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactSettingsBinding)bind(component, view, R.layout.activity_contact_settings);
  }
}
