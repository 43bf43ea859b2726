/*
 * Holds typed references to the views of a room-invite row: two accept TextViews, two avatar
 * ImageViews, an avatar FrameLayout, and avatar, title and subtitle TextViews. It also holds a
 * mutable RoomInviteDisplay. The abstract constructor passes setup to ViewDataBinding and stores
 * each view as given.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class RoomInviteBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAccept;
  @NonNull
  public final TextView btnAcceptStatus;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivGroupAvatar;
  @NonNull
  public final FrameLayout layoutAvatar;
  @NonNull
  public final TextView tvAvatar;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;
  /**
   * The constructor does not set this, so it is null until assigned.
   */
  public RoomInviteDisplay invite;


  public RoomInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccept, TextView btnAcceptStatus, ImageView ivAvatar, ImageView ivGroupAvatar,
      FrameLayout layoutAvatar, TextView tvAvatar, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnAcceptStatus = btnAcceptStatus;
    this.ivAvatar = ivAvatar;
    this.ivGroupAvatar = ivGroupAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvAvatar = tvAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
}
