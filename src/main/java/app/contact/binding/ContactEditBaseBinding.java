/*
 * Holds typed references to the views of a contact edit form, so callers reach them without view
 * lookups: twelve ContactEditAddLayout rows, seven LinearLayout containers, a TitleBar and a
 * TextView. The class is abstract and extends ViewDataBinding. A concrete subclass passes the
 * views into the constructor, which gives the binding component, root view and observed-field
 * count to the base class and then stores each view. The viewModel and handler fields are public
 * and mutable, and the constructor does not set them.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import app.base.ViewClickListener;
import app.contact.edit.ContactEditAddViewModelV2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ContactEditBaseBinding extends ViewDataBinding {

  @NonNull
  public final ContactEditAddLayout layoutCompany;
  @NonNull
  public final ContactEditAddLayout layoutDepartment;
  @NonNull
  public final ContactEditAddLayout layoutFamilyName;
  @NonNull
  public final ContactEditAddLayout layoutFamilyNamePinyin;
  @NonNull
  public final ContactEditAddLayout layoutGivenName;
  @NonNull
  public final ContactEditAddLayout layoutLabel;
  @NonNull
  public final ContactEditAddLayout layoutMatrixId;
  @NonNull
  public final ContactEditAddLayout layoutMiddleNamePinyin;
  @NonNull
  public final ContactEditAddLayout layoutNamePinyin;
  @NonNull
  public final ContactEditAddLayout layoutNickName;
  @NonNull
  public final ContactEditAddLayout layoutRemark;
  @NonNull
  public final ContactEditAddLayout layoutUserTitle;
  /**
   * Seven containers follow, and llRoot is stored in the same way as the list containers.
   */
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final LinearLayout llAddress;
  @NonNull
  public final LinearLayout llCommunicationToolList;
  @NonNull
  public final LinearLayout llEmailList;
  @NonNull
  public final LinearLayout llKeyDate;
  @NonNull
  public final LinearLayout llPhoneNumberList;
  @NonNull
  public final LinearLayout llWebsiteList;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvMoreProperty;
  /**
   * This stays null until something assigns it, so any code that reads it before then must handle
   * null.
   */
  public ContactEditAddViewModelV2 viewModel;
  /**
   * Like viewModel, this is null until assigned after construction.
   */
  public ViewClickListener handler;


  public ContactEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactEditAddLayout layoutCompany, ContactEditAddLayout layoutDepartment,
      ContactEditAddLayout layoutFamilyName, ContactEditAddLayout layoutFamilyNamePinyin,
      ContactEditAddLayout layoutGivenName, ContactEditAddLayout layoutLabel,
      ContactEditAddLayout layoutMatrixId, ContactEditAddLayout layoutMiddleNamePinyin,
      ContactEditAddLayout layoutNamePinyin, ContactEditAddLayout layoutNickName,
      ContactEditAddLayout layoutRemark, ContactEditAddLayout layoutUserTitle,
      LinearLayout llRoot, LinearLayout llAddress, LinearLayout llCommunicationToolList,
      LinearLayout llEmailList, LinearLayout llKeyDate, LinearLayout llPhoneNumberList,
      LinearLayout llWebsiteList, TitleBar titleBar, TextView tvMoreProperty) {
    // Java requires the base constructor to run first. _localFieldCount tells ViewDataBinding how
    // many observable slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCompany = layoutCompany;
    this.layoutDepartment = layoutDepartment;
    this.layoutFamilyName = layoutFamilyName;
    this.layoutFamilyNamePinyin = layoutFamilyNamePinyin;
    this.layoutGivenName = layoutGivenName;
    this.layoutLabel = layoutLabel;
    this.layoutMatrixId = layoutMatrixId;
    this.layoutMiddleNamePinyin = layoutMiddleNamePinyin;
    this.layoutNamePinyin = layoutNamePinyin;
    this.layoutNickName = layoutNickName;
    this.layoutRemark = layoutRemark;
    this.layoutUserTitle = layoutUserTitle;
    this.llRoot = llRoot;
    this.llAddress = llAddress;
    this.llCommunicationToolList = llCommunicationToolList;
    this.llEmailList = llEmailList;
    this.llKeyDate = llKeyDate;
    this.llPhoneNumberList = llPhoneNumberList;
    this.llWebsiteList = llWebsiteList;
    this.titleBar = titleBar;
    this.tvMoreProperty = tvMoreProperty;
  }
}
