/*
 * Base binding that keeps the avatar image and title text views passed in by a subclass
 * constructor. It also has a public mViewModel slot for an InviteViewModel, which stays null until
 * something assigns it.
 */
package app.contact.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import a.a.a.a.d.roominvite.InviteViewModel;

public abstract class AbstractAvatarTitleBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public InviteViewModel mViewModel;
    public AbstractAvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = ivAvatar;
        this.titleText = tvTitle;
    }
}
