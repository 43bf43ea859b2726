/*
 * Binds one room-list entry to a row made of an avatar image, a placeholder text and a name.
 * setItem stores the RoomListDisplay and sets bit 0x1 in dirtyFlags, and invalidateAll sets bit
 * 0x2; both then request a rebind. executeBindings later takes and clears the flags under the
 * object lock and pushes the item's avatar URL and title into the three views. After construction,
 * every read and write of dirtyFlags happens inside synchronized(this).
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.glide.GlideUtils;
import app.util.AvatarPlaceholder;
import app.contact.BR;
import app.contact.group.RoomListDisplay;

public class ContactItemBinding extends RoomItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * The constructor sets this from objects[0] of the mapBindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  // bit 0x1: item, 0x2: full rebind
  public long dirtyFlags = -1L;


  /**
   * mapBindings scans the root for 4 view slots. The next constructor casts the slots by index, so
   * a view of another type in a slot fails with ClassCastException.
   */
  public ContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] objects) {
    super(bindingComponent, root, 0
        , (ImageView) objects[1]
        , (TextView) objects[2]
        , (TextView) objects[3]);

    // The tags on the bound views are cleared before setRootTag attaches this binding to the root.
    this.ivRoomAvatar.setTag(null);
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.tvRoomAvatar.setTag(null);
    this.tvRoomName.setTag(null);
    setRootTag(root);
    // invalidateAll makes the first executeBindings do a full bind even if setItem is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, not an OR. It replaces the initial -1L, so only the
      // full-rebind bit 0x2 is left.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flags start at -1L, so this returns true before the first bind.
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is accepted. Any other id returns false, which tells the caller the variable
    // does not belong to this layout.
    if (BR.item == variableId) {
      setItem((RoomListDisplay) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RoomListDisplay variable) {
    this.mRoomItem = variable;
    synchronized (this) {
      // The OR keeps any pending 0x2. For example, invalidateAll followed by setItem leaves 0x3.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observed fields to the base class, so no field change can require a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A setItem that runs during binding therefore
    // sets a fresh bit and gets its own later pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String roomItemAvatarUrl = null;
    java.lang.CharSequence roomItemTitle = null;
    java.lang.String roomItemTitleToString = null;
    RoomListDisplay roomItem = this.mRoomItem;

    // Mask 0x3 covers both bits, so a new item or a full rebind each reread the item.
    if ((dirtyFlags & 0x3L) != 0) {


      if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the URL and title null, and those nulls are passed to all three views
        // below.
        if (roomItem != null) {
          // read item.avatarUrl
          roomItemAvatarUrl = roomItem.getAvatarUrl();
          // read item.title
          roomItemTitle = roomItem.getTitle();
        }


        // The placeholder call takes a String, while the name view takes the CharSequence
        // unchanged.
        if (roomItemTitle != null) {
          // read item.title.toString()
          roomItemTitleToString = roomItemTitle.toString();
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      GlideUtils.loadRoomAvatarOrHide(this.ivRoomAvatar, roomItemAvatarUrl);
      AvatarPlaceholder
          .bindAvatar(this.tvRoomAvatar, roomItemTitleToString,
              roomItemAvatarUrl);
      TextViewBindingAdapter.setText(this.tvRoomName, roomItemTitle);
    }
  }

}
