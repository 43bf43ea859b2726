/*
 * Holds the room information views as final public fields, assigned once by the constructor from
 * the views its subclass resolves. The binding component, root and observed-field count go to
 * ViewDataBinding.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoomInfoBindingBase extends ViewDataBinding {
  public final ImageView avatarIV;
  public final TextView joinBtn;
  public final TextView roomDescTV;
  public final TextView roomIdTV;
  public final TextView roomNameTV;
  public final TitleBar titleBar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  public RoomInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIV, TextView joinBtn, TextView roomDescTV, TextView roomIdTV,
      TextView roomNameTV, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIV = avatarIV;
    this.joinBtn = joinBtn;
    this.roomDescTV = roomDescTV;
    this.roomIdTV = roomIdTV;
    this.roomNameTV = roomNameTV;
    this.titleBar = titleBar;
  }
}
