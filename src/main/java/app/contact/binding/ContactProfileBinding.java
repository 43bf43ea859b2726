/*
 * Abstract data-binding base for a contact profile layout. It keeps final references to the title
 * bar, scroll view, avatar, name and title texts, the list containers and the action buttons, plus
 * two mutable variables: a click listener and a ContactInfoViewModel2. A subclass supplies every
 * view from its bindings array and updates the variables through its setters. This class adds no
 * binding logic of its own.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.contact.info.ContactInfoViewModel2;

public abstract class ContactProfileBinding extends ViewDataBinding {
  public final TextView addressTitle;

  public final LinearLayout btnSendMessage;

  public final LinearLayout btnVoiceVideoCall;

  public final CardView cardViewAvatar;

  public final ImageView dividerVoip;

  public final TextView emailTitle;

  public final ImageView ivSendMessage;

  public final ImageView ivUserAvatar;

  public final RelativeLayout layoutMoreInfo;

  public final LinearLayout llAbout;

  public final LinearLayout llAddressList;

  public final LinearLayout llEmailList;

  public final LinearLayout llNickname;

  public final LinearLayout llPhoneNumberList;

  public final NestedScrollView scrollView;

  public final TitleBar titleBar;

  public final View titleBarDivider;

  public final TextView tvAbout;

  public final TextView tvMoreInfo;

  public final TextView tvSendMessage;

  public final TextView tvUserName;

  public final TextView tvUserTitle;

  public final TextView tvVoipCall;

  /**
   * Set by the subclass's setListener and used when the click handlers are wired; null leaves the
   * views without handlers.
   */
  public ViewClickListener listener;

  /**
   * Stored by the subclass's setVm without marking the binding dirty.
   */
  public ContactInfoViewModel2 viewModel;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must pass its views in
   * exactly this order. Views of the same type would fill the wrong field without any compile
   * error.
   */
  public ContactProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitle, LinearLayout btnSendMessage, LinearLayout btnVoiceVideoCall,
      CardView cardViewAvatar, ImageView dividerVoip, TextView emailTitle, ImageView ivSendMessage,
      ImageView ivUserAvatar, RelativeLayout layoutMoreInfo, LinearLayout llAbout,
      LinearLayout llAddressList, LinearLayout llEmailList, LinearLayout llNickname,
      LinearLayout llPhoneNumberList, NestedScrollView scrollView, TitleBar titleBar,
      View titleBarDivider, TextView tvAbout, TextView tvMoreInfo, TextView tvSendMessage,
      TextView tvUserName, TextView tvUserTitle, TextView tvVoipCall) {
    // _localFieldCount is the number of observables the subclass tracks; the subclass here passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.btnSendMessage = btnSendMessage;
    this.btnVoiceVideoCall = btnVoiceVideoCall;
    this.cardViewAvatar = cardViewAvatar;
    this.dividerVoip = dividerVoip;
    this.emailTitle = emailTitle;
    this.ivSendMessage = ivSendMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutMoreInfo = layoutMoreInfo;
    this.llAbout = llAbout;
    this.llAddressList = llAddressList;
    this.llEmailList = llEmailList;
    this.llNickname = llNickname;
    this.llPhoneNumberList = llPhoneNumberList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.tvAbout = tvAbout;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSendMessage = tvSendMessage;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
    this.tvVoipCall = tvVoipCall;
  }
}
