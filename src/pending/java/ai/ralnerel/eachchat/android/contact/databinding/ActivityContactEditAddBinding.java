/*
 * Declares the views and view-model slot for the contact add/edit screen, and provides the inflate
 * and bind entry points that build a concrete binding for the activity_contact_edit_add layout.
 * Callers inflate or bind, then call setVm; the subclass keeps mVm and the views in step.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.R;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactEditAddBinding extends ViewDataBinding {
  @NonNull
  public final ContactEditAddLayout layoutCompany;

  @NonNull
  public final ContactEditAddLayout layoutEmail;

  @NonNull
  public final ContactEditAddLayout layoutMatrixId;

  @NonNull
  public final ContactEditAddLayout layoutMobile;

  @NonNull
  public final ContactEditAddLayout layoutRemark;

  @NonNull
  public final ContactEditAddLayout layoutTelephone;

  @NonNull
  public final ContactEditAddLayout layoutUserTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the model given to setVm; getVm returns it, and it stays null until setVm is called.
   */
  @Bindable
  protected ContactEditAddViewModel mVm;

  /**
   * Receives the views in a fixed order: company, email, matrix id, mobile, remark, telephone,
   * user title, then the title bar. _localFieldCount tells the base class how many observable
   * slots the subclass uses.
   */
  protected ActivityContactEditAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactEditAddLayout layoutCompany, ContactEditAddLayout layoutEmail,
      ContactEditAddLayout layoutMatrixId, ContactEditAddLayout layoutMobile,
      ContactEditAddLayout layoutRemark, ContactEditAddLayout layoutTelephone,
      ContactEditAddLayout layoutUserTitle, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCompany = layoutCompany;
    this.layoutEmail = layoutEmail;
    this.layoutMatrixId = layoutMatrixId;
    this.layoutMobile = layoutMobile;
    this.layoutRemark = layoutRemark;
    this.layoutTelephone = layoutTelephone;
    this.layoutUserTitle = layoutUserTitle;
    this.titleBar = titleBar;
  }

  /**
   * Subclasses must store the model and schedule a rebind so the views show its values.
   */
  public abstract void setVm(@Nullable ContactEditAddViewModel Vm);

  @Nullable
  public ContactEditAddViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityContactEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_contact_edit_add and returns the binding created for it; when attachToRoot
    // is true the views are added to root.
    return ViewDataBinding.<ActivityContactEditAddBinding>inflateInternal(inflater, R.layout.activity_contact_edit_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactEditAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new view hierarchy is not attached to
    // any container.
    return ViewDataBinding.<ActivityContactEditAddBinding>inflateInternal(inflater, R.layout.activity_contact_edit_add, null, false, component);
  }

  public static ActivityContactEditAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactEditAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base-class result to this type.
    return (ActivityContactEditAddBinding)bind(component, view, R.layout.activity_contact_edit_add);
  }
}
