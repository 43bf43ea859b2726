/*
 * Binds one room invite row to a RoomInviteDisplay. setItem stores the invite, sets dirty bit 1
 * and requests a rebind; executeBindings later reads the invite and pushes avatars, title,
 * subtitle and accept state into the views. Bits 1 and 2 of mDirtyFlags are the triggers (item
 * changed, full invalidation). executeBindings ORs higher bits into a local copy to record which
 * branch each flag took, and later blocks test those bits to fetch only the fields that branch
 * needs. A null invite binds as non-direct, unencrypted, not accepted and not displayed, with all
 * getters skipped.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay;
import app.base.HtmlTextHelper;
import app.glide.GlideUtils;
import app.binding.ColorResources;
import app.binding.DrawableRes;
import app.binding.ResourceIds;
import app.binding.StringIds;
import app.binding.ViewIds;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RoomInviteItemBinding extends RoomInviteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two id-tagged views to slots 7 and 8 of the 9-slot bindings array. The
        // constructor reads slot 0 as the ConstraintLayout root and the other slots through the
        // casts passed to super.
        sViewsWithIds.put(ResourceIds.layout_avatar, 7);
        sViewsWithIds.put(ResourceIds.tv_avatar, 8);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The constructor's call to
     * invalidateAll replaces the -1 start value with 2.
     */
    public long mDirtyFlags = -1L;

    public RoomInviteItemBinding(DataBindingComponent component,
            View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public RoomInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.btnAccept.setTag(null);
        this.btnAcceptStatus.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivGroupAvatar.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item is the only variable this binding accepts, and the cast to RoomInviteDisplay
        // throws for any other type.
        if (app.contact.BR.item == variableId) {
            setItem((RoomInviteDisplay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RoomInviteDisplay Item) {
        this.invite = Item;
        synchronized (this) {
            // Bit 1 falls inside mask 3, so the next executeBindings recomputes every view from
            // this invite.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(app.contact.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once so every block below works from the same invite.
        ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay invite = this.invite;
        java.lang.String invitedBySomeoneInviterName = null;
        java.lang.String accepted = null;
        int btnAcceptVisibility = 0;
        boolean roomInviteDisplayIsAccepted = false;
        java.lang.String invitedBySomeone = null;
        boolean roomInviteDisplayIsE2eEnabled = false;
        java.lang.String roomInviteDisplayAvatar = null;
        boolean roomInviteDisplayIsDirect = false;
        int btnAcceptStatusVisibility = 0;
        int roomInviteDisplayIsDirectInt08Int0 = 0;
        int roomInviteDisplayIsDirectInt0Int8 = 0;
        java.lang.String inviteTitle = null;
        java.lang.String invitedBySomeoneInviterId = null;
        java.lang.String inviteDisplayText = null;
        java.lang.String subtitleText = null;
        boolean roomInviteDisplayIsDatabase = false;
        boolean roomInviteDisplayIsE2eEnabled1 = false;
        Drawable androidDrawableIcChatEncryptedDrawable = null;
        int tvTitleEandroidColorGreenDark = 0;

        // Everything below runs only when bit 1 or 2 is set. The derived bits are added only
        // inside this block, so the later tests for them also depend on it.
        if ((dirtyFlags & 3) != 0) {
            if (invite != null) {
                roomInviteDisplayIsE2eEnabled = invite.isEncrypted();
                roomInviteDisplayAvatar = invite.getAvatarUrl();
                roomInviteDisplayIsDirect = invite.isDirect();
                roomInviteDisplayIsAccepted = invite.getAccepted();
                roomInviteDisplayIsDatabase = invite.getDisplayed();
                // isEncrypted is read twice, into two variables that separately drive the start
                // drawable and the title color.
                roomInviteDisplayIsE2eEnabled1 = invite.isEncrypted();
            }
            if ((dirtyFlags & 3) != 0) {
                if (roomInviteDisplayIsE2eEnabled) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // The direct branch adds 8192 and 32768, and the other branch adds 4096 and 16384;
                // only these four are tested below. For a direct invite, 32768 fetches the inviter
                // id and 8192 matches mask 24576 to fetch the inviter name. 4096 and 16384 stay
                // clear, so no title or invited-by text is built.
                if (roomInviteDisplayIsDirect) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (roomInviteDisplayIsAccepted) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (roomInviteDisplayIsDatabase) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (roomInviteDisplayIsE2eEnabled1) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // The encrypted icon is loaded only for encrypted invites, and null clears a drawable
            // set by an earlier binding.
            if (roomInviteDisplayIsE2eEnabled) {
                androidDrawableIcChatEncryptedDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(this.tvTitle, DrawableRes.ic_chat_encrypted);
            } else {
                androidDrawableIcChatEncryptedDrawable = null;
            }
            if (roomInviteDisplayIsDirect) {
                // 8 and 0 are View.GONE and View.VISIBLE. A direct invite hides the group avatar
                // and, in the next branch, shows the person avatar; a room invite does the
                // reverse.
                roomInviteDisplayIsDirectInt08Int0 = 8;
            } else {
                roomInviteDisplayIsDirectInt08Int0 = 0;
            }
            if (roomInviteDisplayIsDirect) {
                roomInviteDisplayIsDirectInt0Int8 = 0;
            } else {
                roomInviteDisplayIsDirectInt0Int8 = 8;
            }
            if (roomInviteDisplayIsAccepted) {
                // The status text is resolved even while it stays invisible, and it only shows
                // when getDisplayed is true.
                accepted = btnAcceptStatus.getResources().getString(StringIds.accepted);
            } else {
                accepted = btnAcceptStatus.getResources().getString(StringIds.refused);
            }
            // When getDisplayed is true, the accept button goes INVISIBLE, keeping its space, and
            // the status text becomes visible; otherwise the reverse.
            if (roomInviteDisplayIsDatabase) {
                btnAcceptVisibility = android.view.View.INVISIBLE;
            } else {
                btnAcceptVisibility = android.view.View.VISIBLE;
            }
            if (roomInviteDisplayIsDatabase) {
                btnAcceptStatusVisibility = android.view.View.VISIBLE;
            } else {
                btnAcceptStatusVisibility = android.view.View.INVISIBLE;
            }
            if (roomInviteDisplayIsE2eEnabled1) {
                tvTitleEandroidColorGreenDark = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle, ColorResources.greenDark);
            } else {
                tvTitleEandroidColorGreenDark = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle, ColorResources.black);
            }
        }
        if ((dirtyFlags & 32768L) != 0) {

            if (invite != null) {
                invitedBySomeoneInviterId = invite.getInviterId();
            }
        }
        if ((dirtyFlags & 4096L) != 0) {

            if (invite != null) {
                inviteTitle = invite.getTitle();
            }
        }
        // 24576 is 8192 plus 16384, one bit from each isDirect branch, so the inviter name is
        // fetched for direct and room invites alike. The 16384 bit (room invites only) also
        // formats that name into the invited_by_someone string.
        if ((dirtyFlags & 24576L) != 0) {

            if (invite != null) {
                invitedBySomeoneInviterName = invite.getInviterName();
            }
            if ((dirtyFlags & 16384L) != 0) {

                    invitedBySomeone = tvSubtitle.getResources().getString(StringIds.invited_by_someone, invitedBySomeoneInviterName);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // direct invites show the inviter, room invites the room title
            inviteDisplayText = roomInviteDisplayIsDirect ? invitedBySomeoneInviterName : inviteTitle;
            if (inviteDisplayText != null) {
                // Escaped because the text is rendered as HTML. For example, "A&B" becomes
                // "A&amp;B", so markup in a name or title shows literally. Null skips escaping.
                inviteDisplayText = TextUtils.htmlEncode(inviteDisplayText);
            }
            if (roomInviteDisplayIsDirect) {
                // For a direct invite the title is the inviter name and the subtitle the inviter
                // id. For a room invite the title is the room title and the subtitle the formatted
                // invited-by text.
                subtitleText = invitedBySomeoneInviterId;
            } else {
                subtitleText = invitedBySomeone;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnAccept.setVisibility(btnAcceptVisibility);
            TextViewBindingAdapter.setText(this.btnAcceptStatus, accepted);
            this.btnAcceptStatus.setVisibility(btnAcceptStatusVisibility);
            // Both avatars load the same URL whatever the invite type, and visibility alone
            // decides which one shows.
            GlideUtils.loadPersonAvatar(this.ivAvatar, roomInviteDisplayAvatar);
            this.ivAvatar.setVisibility(roomInviteDisplayIsDirectInt0Int8);
            GlideUtils.loadRoomAvatar(this.ivGroupAvatar, roomInviteDisplayAvatar);
            this.ivGroupAvatar.setVisibility(roomInviteDisplayIsDirectInt08Int0);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
            // The color is greenDark for encrypted invites and black otherwise, matching the start
            // icon set on the next line.
            this.tvTitle.setTextColor(tvTitleEandroidColorGreenDark);
            TextViewBindingAdapter.setDrawableStart(this.tvTitle, androidDrawableIcChatEncryptedDrawable);
            // Sets the escaped title text, and a null title reaches the helper as null.
            HtmlTextHelper.setHtmlText(this.tvTitle, inviteDisplayText);
        }
    }
}
