/*
 * Declares the shared shape of the binding for a user profile panel. It holds final references to
 * eight action buttons, the avatar image, the profile container and two text views, plus the
 * listener and view model that drive them. UserProfileBinding passes each view from its mapped
 * array into this constructor in parameter order, which is not the array order. It later reads
 * mListener and mVm when it rebinds.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import usercenter.home.drawer.HomeDrawerViewModel;

public abstract class AbstractUserProfileBinding extends ViewDataBinding {

    public final AppCompatButton btnApps;
    public final AppCompatButton btnChat;
    public final AppCompatButton btnFavorite;
    public final AppCompatButton btnJoinGroupChat;
    public final AppCompatButton btnPresence;
    public final AppCompatButton btnSecretChat;
    public final AppCompatButton btnSettings;
    public final AppCompatButton btnStatus;
    public final ImageView ivAvatar;
    public final ConstraintLayout layoutProfile;
    public final TextView tvMatrixId;
    public final TextView tvUserName;
    /**
     * Both start null. The subclass setters assign them and flag a rebind, so assigning these
     * fields directly does not refresh the views.
     */
    public ViewClickListener mListener;
    public HomeDrawerViewModel mVm;

    public AbstractUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnApps
        , AppCompatButton btnChat
        , AppCompatButton btnFavorite
        , AppCompatButton btnJoinGroupChat
        , AppCompatButton btnPresence
        , AppCompatButton btnSecretChat
        , AppCompatButton btnSettings
        , AppCompatButton btnStatus
        , ImageView ivAvatar
        , ConstraintLayout layoutProfile
        , TextView tvMatrixId
        , TextView tvUserName
    ) {
        // _localFieldCount tells the base class how many observable slots to track; the profile
        // subclass passes five.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApps = btnApps;
        this.btnChat = btnChat;
        this.btnFavorite = btnFavorite;
        this.btnJoinGroupChat = btnJoinGroupChat;
        this.btnPresence = btnPresence;
        this.btnSecretChat = btnSecretChat;
        this.btnSettings = btnSettings;
        this.btnStatus = btnStatus;
        this.ivAvatar = ivAvatar;
        this.layoutProfile = layoutProfile;
        this.tvMatrixId = tvMatrixId;
        this.tvUserName = tvUserName;
    }
}
