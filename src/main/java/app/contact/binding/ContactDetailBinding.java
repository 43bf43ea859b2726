/*
 * Holds typed references to the views of a contact detail screen. These are the section titles,
 * the linear containers for name, phone numbers, emails, addresses, organisation and about, and
 * the scroll view, title bar and divider. Each view field is final and is set once by the
 * constructor from views a concrete subclass maps out of the inflated layout. handler and listener
 * are mutable variables that a subclass assigns through its setters.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.contact.info.MoreUserInfoViewModel;

public abstract class ContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAddressList;

  @NonNull
  public final LinearLayout llEmailList;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final LinearLayout llPhoneNumberList;

  @NonNull
  public final TextView orgTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView telephontTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarDivider;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and each view is stored as given,
   * so a subclass must pass the views in exactly this parameter order.
   */
  public ContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitle, TextView emailTitle, LinearLayout llAbout, LinearLayout llAddressList,
      LinearLayout llEmailList, LinearLayout llName, LinearLayout llOrg,
      LinearLayout llPhoneNumberList, TextView orgTitle, NestedScrollView scrollView,
      TextView telephontTitle, TitleBar titleBar, View titleBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.emailTitle = emailTitle;
    this.llAbout = llAbout;
    this.llAddressList = llAddressList;
    this.llEmailList = llEmailList;
    this.llName = llName;
    this.llOrg = llOrg;
    this.llPhoneNumberList = llPhoneNumberList;
    this.orgTitle = orgTitle;
    this.scrollView = scrollView;
    this.telephontTitle = telephontTitle;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
  }


  /**
   * Assigned by setHandler when setVariable receives ViewIds.STATE_SUCCESS; may be null.
   */
  public MoreUserInfoViewModel handler;

  /**
   * Assigned by setListener when setVariable receives ViewIds.STATE_ERROR; may be null.
   */
  public ViewClickListener listener;
}
