/*
 * Holds typed references to a friend request screen's views: accept and refuse buttons, an avatar
 * image, a title bar and four title text views. Each view field is final and is set once by the
 * constructor in parameter order. viewModel and listener are mutable variables for a subclass to
 * assign.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import a.a.a.a.d.roominvite.RoomInviteViewModel;

public abstract class FriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFourthTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvTitle;

  public FriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnRefuse, ImageView ivAvatar, TitleBar titleBar,
      TextView tvFourthTitle, TextView tvSubtitle, TextView tvThirdTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvFourthTitle = tvFourthTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTitle = tvTitle;
  }


  /**
   * Public and not final, so it stays null until something assigns it.
   */
  public RoomInviteViewModel viewModel;

  public ViewClickListener listener;
}
