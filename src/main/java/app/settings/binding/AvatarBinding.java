/*
 * Holds the two views of an avatar layout, a PhotoView and a TextView, as final public fields; a
 * subclass looks them up and supplies ViewDataBinding's binding hooks.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;

public abstract class AvatarBinding extends ViewDataBinding {

  @NonNull
  public final PhotoView avatarPv;

  @NonNull
  public final TextView replaceAvatarTv;

  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView avatarPv, TextView replaceAvatarTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarPv = avatarPv;
    this.replaceAvatarTv = replaceAvatarTv;
  }
}
