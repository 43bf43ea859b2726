/*
 * Binds a room-invite detail screen to a RoomInviteViewModel and a ViewClickListener. Setting
 * either variable sets a dirty bit and requests a rebind. The invite-detail LiveData of the view
 * model is observed in local field slot 0, and onChangeVm marks bit 0x1 when it reports a change.
 * executeBindings takes a snapshot of the dirty mask, reads the current RoomInviteDetail and
 * writes the avatar, the titles, the third-title visibility and the encrypted icon. Listener bits
 * route clicks on accept, refuse and the avatar through one shared ClickListenerWrapper.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.group.RoomInviteDetail;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.HtmlTextHelper;
import app.base.ViewClickListener;
import app.client.android.core.contact.R;
import app.binding.ViewIds;
import a.a.a.a.d.roominvite.RoomInviteViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class RoomInviteDetailBinding extends FriendRequestBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_bar has an id but no expressions, so it is found by id and placed in slot 8. Slots
        // 0 to 7 are the views that mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.title_bar, 8);
    }

    /**
     * Created the first time a non-null listener is bound, then reused, so later listener changes
     * only swap its target.
     */
    public ClickListenerWrapper mListenerOnClickListener;
    /**
     * Starts at -1, which sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll resets the mask to 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintLayout;

    public RoomInviteDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, indices 0 to 8: the root, seven tagged views and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public RoomInviteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed invite-detail LiveData. These
        // casts must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (ImageView) bindings[1]
                , (TitleBar) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // The tags held the binding markers that mapBindings used to find these views. Clearing
        // them leaves each tag free for other use.
        this.btnAccept.setTag(null);
        this.btnRefuse.setTag(null);
        this.ivAvatar.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.tvFourthTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvThirdTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so it can be found again from that view.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. 0x8 falls inside both the 0xb and 0xc masks, so this one
            // bit triggers all the work.
            mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.contact.BR.vm == variableId) {
            setVm((RoomInviteViewModel) variable);
        }
        else if (app.contact.BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is stored in the inherited viewModel field. Bit 0x2 lies in mask 0xb, so the next
     * pass re-reads the invite detail and moves observation to the new model's LiveData.
     */
    public void setVm(RoomInviteViewModel Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.contact.BR.vm);
        super.requestRebind();
    }

    /**
     * Bit 0x4 lies only in mask 0xc, so a listener change rewires the click handlers and leaves
     * the text untouched.
     */
    public void setListener(ViewClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.contact.BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((androidx.lifecycle.MutableLiveData<RoomInviteDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(androidx.lifecycle.MutableLiveData<RoomInviteDetail> VmInviteDetail, int fieldId) {
        // Only a notification whose fieldId equals ViewIds.STATE_IDLE sets bit 0x1. Any other id
        // returns false and causes no rebind.
        if (fieldId == ViewIds.STATE_IDLE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 invite detail changed, 0x2 vm set, 0x4 listener set, 0x8 invalidate all.
    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside the lock. A change that arrives during this pass
        // therefore sets new bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomInviteDetail vmInviteDetailGetValue = null;
        CharSequence vmInviteDetailGetFourthTitle = null;
        String vmInviteDetailGetThirdTitle = null;
        RoomInviteViewModel Vm = viewModel;
        View.OnClickListener llSelectMemberAndroidViewViewOnClickListenerNull = null;
        ViewClickListener Listener = listener;
        Drawable tvTitleAndroidDrawableCompatGetDrawableTvTitleGetContextIcChatEncrypted = null;
        String vmInviteDetailGetTitle = null;
        boolean vmInviteDetailGetThirdTitleIsEmpty = false;
        int vmInviteDetailGetThirdTitleIsEmptyViewGONEViewVISIBLE = 0;
        String vmInviteDetailGetSubTitle = null;
        androidx.lifecycle.MutableLiveData<RoomInviteDetail> vmInviteDetail = null;
        boolean vmInviteDetailIsEncrypted = false;
        int vmInviteDetailIsDirectViewGONE = 0;
        boolean vmInviteDetailIsDirect = false;
        String avatar = null;

        // 0xb is 0x1 | 0x2 | 0x8: the detail changed, the vm was set, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (Vm != null) {
                        // With a null vm, vmInviteDetail stays null. The registration below then
                        // drops slot 0, and every derived value keeps its default: null text,
                        // false flags and no icon.
                        vmInviteDetail = Vm.getInviteDetail();
                    }
                    // This runs on every pass so that replacing the vm moves the observer from the
                    // old LiveData to the new one.
                    updateLiveDataRegistration(0, vmInviteDetail);

                    if (vmInviteDetail != null) {
                        vmInviteDetailGetValue = vmInviteDetail.getValue();
                    }

                    if (vmInviteDetailGetValue != null) {
                        vmInviteDetailGetFourthTitle = vmInviteDetailGetValue.getFourthTitle();
                        vmInviteDetailGetThirdTitle = vmInviteDetailGetValue.getThirdTitle();
                        vmInviteDetailGetTitle = vmInviteDetailGetValue.getTitle();
                        vmInviteDetailGetSubTitle = vmInviteDetailGetValue.getSubTitle();
                        vmInviteDetailIsEncrypted = vmInviteDetailGetValue.isEncrypted();
                        vmInviteDetailIsDirect = vmInviteDetailGetValue.isDirect();
                        avatar = vmInviteDetailGetValue.getAvatar();
                    }

                    // Bits 0x10/0x20 and 0x100/0x200 exist only in the local dirtyFlags copy and
                    // record which branch each condition took. Only 0x100 (not a direct room) is
                    // tested later.
                    if ((dirtyFlags & 0xbL) != 0) {
                        if (vmInviteDetailIsEncrypted) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    if ((dirtyFlags & 0xbL) != 0) {
                        if (vmInviteDetailIsDirect) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

            // An encrypted invite gets ic_chat_encrypted as the start drawable of the title.
            // Otherwise null clears any icon left from an earlier bind.
            tvTitleAndroidDrawableCompatGetDrawableTvTitleGetContextIcChatEncrypted = ((vmInviteDetailIsEncrypted) ? (getDrawableFromResource(tvTitle, R.drawable.ic_chat_encrypted)) : (null));
                }

                    // 0xc is listener set or invalidate all. With a null listener the local click
                    // listener stays null, so all three views are given null and lose their
                    // handlers.
                    if ((dirtyFlags & 0xcL) != 0 && Listener != null) {
                            ClickListenerWrapper wrapper = mListenerOnClickListener;
                            if (wrapper == null) {
                                wrapper = new ClickListenerWrapper();
                                mListenerOnClickListener = wrapper;
                            }
                            llSelectMemberAndroidViewViewOnClickListenerNull = wrapper.wrapListener(Listener);
                }

                    // Defaults to GONE. Only the non-direct path below can make the third title
                    // visible.
                    int vmInviteDetailIsDirectViewGONE1 = View.GONE;
                    // Bit 0x100 is set only when the room is not direct, so emptiness is checked
                    // only for group invites.
                    if ((dirtyFlags & 0x100L) != 0) {

                            // A null third title leaves the empty flag false, so it yields
                            // VISIBLE, just like a non-empty one.
                            if (vmInviteDetailGetThirdTitle != null) {
                                vmInviteDetailGetThirdTitleIsEmpty = vmInviteDetailGetThirdTitle.isEmpty();
                            }
                            if((dirtyFlags & 0x100L) != 0) {
                                if(vmInviteDetailGetThirdTitleIsEmpty) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                            }

                            vmInviteDetailGetThirdTitleIsEmptyViewGONEViewVISIBLE = ((vmInviteDetailGetThirdTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                    if ((dirtyFlags & 0xbL) != 0) {
                            // Example: a direct room keeps GONE, a group with third title "" gets
                            // GONE, and a group with "Team" or null gets VISIBLE.
                            if (!vmInviteDetailIsDirect) {
                                vmInviteDetailIsDirectViewGONE1 = vmInviteDetailGetThirdTitleIsEmptyViewGONEViewVISIBLE;
                            }
                }
                    else {
                            // When 0xb is clear this value is never used, because the visibility
                            // is applied only under that same mask.
                            vmInviteDetailIsDirectViewGONE1 = vmInviteDetailIsDirectViewGONE;
                }
            if ((dirtyFlags & 0xcL) != 0) {
                        // All three views share one wrapper. The ViewClickListener receives the
                        // clicked view and can tell them apart by it.
                        this.btnAccept.setOnClickListener(llSelectMemberAndroidViewViewOnClickListenerNull);
                        this.btnRefuse.setOnClickListener(llSelectMemberAndroidViewViewOnClickListenerNull);
                        this.ivAvatar.setOnClickListener(llSelectMemberAndroidViewViewOnClickListenerNull);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                        app.glide.GlideUtils.INSTANCE.loadRoomAvatar(this.ivAvatar, avatar);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFourthTitle, vmInviteDetailGetFourthTitle);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmInviteDetailGetSubTitle);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdTitle, vmInviteDetailGetThirdTitle);
                        this.tvThirdTitle.setVisibility(vmInviteDetailIsDirectViewGONE1);
                        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvTitle, tvTitleAndroidDrawableCompatGetDrawableTvTitleGetContextIcChatEncrypted);
                        // The title is set through HtmlTextHelper rather than through the plain
                        // setText adapter used for the other texts.
                        HtmlTextHelper.setHtmlText(this.tvTitle, vmInviteDetailGetTitle);
            }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public ViewClickListener listener;

        public ClickListenerWrapper wrapListener(ViewClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so views get no handler instead of a wrapper that
            // would call a null target.
            return  (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The app listener runs first. Any Throwable from the click-tracking call below is
            // caught and dropped, so it never escapes onClick.
            this.listener.onClick(arg0);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
                } catch (Throwable exi) {
                        }
                }
    }


}
