/*
 * Abstract binding for one room row that holds an avatar image, a text avatar view, a name view
 * and the RoomListDisplay item. The constructor passes the root to ViewDataBinding and stores each
 * view.
 */
package app.contact.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.contact.group.RoomListDisplay;

public abstract class RoomItemBinding extends ViewDataBinding {
    public final ImageView ivRoomAvatar;
    public final TextView tvRoomAvatar;
    public final TextView tvRoomName;
    public RoomListDisplay mRoomItem;


    /**
     * Each view argument is stored unchanged in a final field, so subclasses cannot swap views
     * after construction.
     */
    public RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRoomAvatar
        , TextView tvRoomAvatar
        , TextView tvRoomName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRoomAvatar = ivRoomAvatar;
        this.tvRoomAvatar = tvRoomAvatar;
        this.tvRoomName = tvRoomName;
    }
}
