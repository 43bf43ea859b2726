/*
 * Abstract data-binding base for the avatar layout. It holds the photo view as a final field so
 * subclasses and callers can reach it directly.
 */
package app.contact.binding;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {

    public final com.luck.picture.lib.photoview.PhotoView avatar;

    public AvatarBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.luck.picture.lib.photoview.PhotoView avatarPv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatarPv;
    }

}
