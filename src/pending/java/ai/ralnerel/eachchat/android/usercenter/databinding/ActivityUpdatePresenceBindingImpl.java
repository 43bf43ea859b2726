/*
 * Drives the presence picker from the view model's currentSelectPresence LiveData. Whichever of
 * the Online, Offline or Unavailable buttons matches the current value gets an rb_checked end
 * drawable, and the other two get rb_unchecked. Clicks on all three buttons go to one
 * ClickHandler. Setters and the LiveData callback only set bits in mDirtyFlags and request a
 * rebind; executeBindings reads and clears the bits and updates only what changed. Bits: 0x1
 * presence value, 0x2 vm, 0x4 listener, 0x8 full invalidation.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityUpdatePresenceBindingImpl extends ActivityUpdatePresenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions map to slots 4 to 6; slot 0 is the root and slots 1 to 3
        // are the online, offline and unavailable buttons.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.line_online, 5);
        sViewsWithIds.put(R.id.line_offline, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private OnClickListenerImpl onClickListenerImpl;

    public ActivityUpdatePresenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePresenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed LiveData, currentSelectPresence, tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[4]
            );
        this.btnOffline.setTag(null);
        this.btnOnline.setTag(null);
        this.btnUnavailable.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flags to 0x8, which both the 0xb and 0xc masks include, so the first pass sets
        // drawables and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm and listener; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceViewModel Vm) {
        // Sets 0x2 after storing the model, so the next pass re-reads and re-observes its
        // currentSelectPresence.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        // Bit 0x4 is matched only by 0xc, so a new handler re-runs just the listener part.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other local field id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentSelectPresence((androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentSelectPresence(androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum> VmCurrentSelectPresence, int fieldId) {
        // Only the BR._all notification that a LiveData change produces sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock so a change made during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum vmCurrentSelectPresenceValue = null;
        boolean vmCurrentSelectPresenceUnavailable = false;
        boolean vmCurrentSelectPresenceOffline = false;
        boolean vmCurrentSelectPresenceOnline = false;
        ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceViewModel Vm = mVm;
        ai.ralnerel.eachchat.android.kt.ClickHandler Listener = mListener;
        OnClickListenerImpl listenerOnClick = null;
        androidx.lifecycle.MutableLiveData<ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum> vmCurrentSelectPresence = null;
        android.graphics.drawable.Drawable vmCurrentSelectPresenceUnavailableRbCheckedRbUnchecked = null;
        android.graphics.drawable.Drawable vmCurrentSelectPresenceOfflineRbCheckedRbUnchecked = null;
        android.graphics.drawable.Drawable vmCurrentSelectPresenceOnlineRbCheckedRbUnchecked = null;

        // 0xb means the presence value changed, the model was replaced or everything was
        // invalidated; the inner test repeats the same mask.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (Vm != null) {
                        // read Vm.currentSelectPresence
                        vmCurrentSelectPresence = Vm.getCurrentSelectPresence();
                    }
                    // Moves the slot 0 observer to the current model's LiveData; a null model
                    // passes null and drops the old observer.
                    updateLiveDataRegistration(0, vmCurrentSelectPresence);


                    if (vmCurrentSelectPresence != null) {
                        // read Vm.currentSelectPresence.getValue()
                        vmCurrentSelectPresenceValue = vmCurrentSelectPresence.getValue();
                    }


                    // read Vm.currentSelectPresence.getValue() == Unavailable
                    vmCurrentSelectPresenceUnavailable = (vmCurrentSelectPresenceValue) == (ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Unavailable);
                // Branch bits are set only on the local copy: 0x20 or 0x10 for Unavailable true or
                // false, and 0x200 or 0x100 for Offline; 0x80 or 0x40 follow for Online.
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCurrentSelectPresenceUnavailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Vm.currentSelectPresence.getValue() == Offline
                    vmCurrentSelectPresenceOffline = (vmCurrentSelectPresenceValue) == (ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Offline);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCurrentSelectPresenceOffline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Vm.currentSelectPresence.getValue() == Online
                    vmCurrentSelectPresenceOnline = (vmCurrentSelectPresenceValue) == (ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum.Online);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCurrentSelectPresenceOnline) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read Vm.currentSelectPresence.getValue() == Unavailable ? R.drawable.rb_checked : R.drawable.rb_unchecked
                vmCurrentSelectPresenceUnavailableRbCheckedRbUnchecked = getDrawableFromResource(this.btnUnavailable, ((vmCurrentSelectPresenceUnavailable) ? (R.drawable.rb_checked) : (R.drawable.rb_unchecked)));
                // read Vm.currentSelectPresence.getValue() == Offline ? R.drawable.rb_checked : R.drawable.rb_unchecked
                vmCurrentSelectPresenceOfflineRbCheckedRbUnchecked = getDrawableFromResource(this.btnOffline, ((vmCurrentSelectPresenceOffline) ? (R.drawable.rb_checked) : (R.drawable.rb_unchecked)));
                // read Vm.currentSelectPresence.getValue() == Online ? R.drawable.rb_checked : R.drawable.rb_unchecked
                vmCurrentSelectPresenceOnlineRbCheckedRbUnchecked = getDrawableFromResource(this.btnOnline, ((vmCurrentSelectPresenceOnline) ? (R.drawable.rb_checked) : (R.drawable.rb_unchecked)));
            }
        }

        // A listener is built only when the listener changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            if (Listener != null) {
                // One OnClickListenerImpl is created lazily and reused, with setValue swapping the
                // handler.
                if (onClickListenerImpl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                }
                listenerOnClick = onClickListenerImpl.setValue(Listener);
            }
        }
        // Example: a value of Offline makes only the Offline comparison true, so btnOffline gets
        // rb_checked and the other two rb_unchecked; a null value or null model leaves all three
        // unchecked. The enum is compared with ==, so at most one button is marked.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.btnOffline, vmCurrentSelectPresenceOfflineRbCheckedRbUnchecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.btnOnline, vmCurrentSelectPresenceOnlineRbCheckedRbUnchecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.btnUnavailable, vmCurrentSelectPresenceUnavailableRbCheckedRbUnchecked);
        }
        // The three buttons share one listener, so the handler tells them apart by the view it
        // receives; a null Listener sets null and removes their click listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnOffline.setOnClickListener(listenerOnClick);
            this.btnOnline.setOnClickListener(listenerOnClick);
            this.btnUnavailable.setOnClickListener(listenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler so the buttons receive no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // VdsAgent receives the click first, then the handler is called with the clicked
            // button.
            VdsAgent.onClick(this,arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
