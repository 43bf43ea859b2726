/*
 * Binds a presence-selection screen: three buttons get a checked or unchecked background from the
 * current presence held in the view model's LiveData, and all three share one click adapter that
 * forwards to a ViewClickListener. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits under the object's lock
 * and redraws only the parts whose bits are set. Bits 0x1 (presence value changed), 0x2 (view
 * model replaced) and 0x8 (full invalidate) drive the backgrounds, while 0x4 (listener replaced)
 * and 0x8 drive the click handlers.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.base.ViewClickListener;
import app.usercenter.DrawableResources;
import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;
import app.usercenter.presence.UpdatePresenceViewModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class PresenceSelectBinding extends AbstractPresenceStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no expressions to slots 4 to 6 of the bindings array;
     * slot 0 holds the root and slots 1 to 3 hold the three buttons, which mapBindings finds by
     * their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.title_bar, 4);
        sViewsWithIds.put(ResourceIds.line_online, 5);
        sViewsWithIds.put(ResourceIds.line_offline, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // values
    public PresenceClickListener clickListener;
    /**
     * Pending-work bits, guarded by synchronized(this); the initial value is replaced by
     * invalidateAll in the constructor, so the first pass sees only 0x8.
     */
    public long mDirtyFlags = -1L;

    public PresenceSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three buttons, the title bar and two line views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PresenceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the presence LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[3]
                , (View) bindings[6]
                , (View) bindings[5]
                , (TitleBar) bindings[4]
        );

        // Clears the tags that mapBindings used to locate the three buttons.
        this.btnOffline.setTag(null);
        this.btnOnline.setTag(null);
        this.btnUnavailable.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the backgrounds are applied even before
        // a view model is set; with no view model all three buttons get the unchecked drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 3 marks every binding as dirty
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (FlagConstants.SecondSlot == variableId) {
            setVm((UpdatePresenceViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable UpdatePresenceViewModel Vm) {

        // Stores the model in the inherited viewModel field; the LiveData registration is swapped
        // only at the next executeBindings, through updateLiveDataRegistration.
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding see the variable change;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }
    public void setListener(@Nullable ViewClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x4 refreshes only the click handlers; the backgrounds are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the LiveData registered at index 0 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentSelectPresence(((androidx.lifecycle.MutableLiveData<PresenceEnum>) object), fieldId);
        }
        return false;
    }

    public final boolean onChangeVmCurrentSelectPresence(androidx.lifecycle.MutableLiveData<PresenceEnum> CurrentSelectPresence, int fieldId) {
        // Only a FirstSlot change marks bit 0x1; returning true tells the base class that a rebind
        // is needed, and false drops the event.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable btnUnavailableViewmCurrentSelectPresenceValueEnumDp2131231270 = null;
        PresenceEnum vmCurrentSelectPresenceValue = null;
        boolean viewmCurrentSelectPresenceOffline = false;
        // Fields are copied to locals so the whole pass works with one view model and one listener
        // even if a setter replaces them meanwhile.
        UpdatePresenceViewModel vm = viewModel;
        android.view.View.OnClickListener androidDatabindingViewDataBindingSafeUnboxListenerAppBaseViewClickListener = null;
        boolean viewmCurrentSelectPresenceUnavailable = false;
        androidx.lifecycle.MutableLiveData<PresenceEnum> vmCurrentSelectPresence = null;
        app.base.ViewClickListener listener = this.listener;
        boolean viewmCurrentSelectPresencePresenceEnumOnline = false;
        Drawable viewmCurrentSelectPresenceValueEnumDp22131231269ViewsVm = null;
        android.graphics.drawable.Drawable btnOnlineViewmCurrentSelectPresenceValueEnumDp22131231269ViewsBtn = null;

        // selection changed, view model changed or full rebind
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    vmCurrentSelectPresence = vm.getPresenceState();
                }
                // Re-registers observer slot 0 on the current LiveData; with a null view model it
                // passes null, which drops any earlier registration, so a replaced model's updates
                // no longer reach this binding.
                updateLiveDataRegistration(0, vmCurrentSelectPresence);


                if (vmCurrentSelectPresence != null) {
                    vmCurrentSelectPresenceValue = vmCurrentSelectPresence.getValue();
                }


                // A null value, from a missing model, an empty LiveData or a posted null, makes
                // all three comparisons false, so every button gets the unchecked background.
                // Example: the value Offline gives false, true, false, and only btnOffline turns
                // checked.
                viewmCurrentSelectPresenceUnavailable = (vmCurrentSelectPresenceValue) == (PresenceEnum.Unavailable);
                viewmCurrentSelectPresenceOffline = (vmCurrentSelectPresenceValue) == (PresenceEnum.Offline);
            viewmCurrentSelectPresencePresenceEnumOnline = (vmCurrentSelectPresenceValue) == (PresenceEnum.Online);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewmCurrentSelectPresenceUnavailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewmCurrentSelectPresenceOffline) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewmCurrentSelectPresencePresenceEnumOnline) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Each button gets rb_checked when its state matches and rb_unchecked otherwise;
                // since the value equals at most one constant, at most one button shows checked.
                btnUnavailableViewmCurrentSelectPresenceValueEnumDp2131231270 = ((viewmCurrentSelectPresenceUnavailable) ? (ViewDataBinding.getDrawableFromResource(btnUnavailable, DrawableResources.rb_checked)) : (ViewDataBinding.getDrawableFromResource(btnUnavailable, DrawableResources.rb_unchecked)));
                viewmCurrentSelectPresenceValueEnumDp22131231269ViewsVm = ((viewmCurrentSelectPresenceOffline) ? (ViewDataBinding.getDrawableFromResource(btnOffline, DrawableResources.rb_checked)) : (ViewDataBinding.getDrawableFromResource(btnOffline, DrawableResources.rb_unchecked)));
                btnOnlineViewmCurrentSelectPresenceValueEnumDp22131231269ViewsBtn = ((viewmCurrentSelectPresencePresenceEnumOnline) ? (ViewDataBinding.getDrawableFromResource(btnOnline, DrawableResources.rb_checked)) : (ViewDataBinding.getDrawableFromResource(btnOnline, DrawableResources.rb_unchecked)));
            }
        // listener changed or full rebind
        if ((dirtyFlags & 0xcL) != 0 && listener != null) {
                // One PresenceClickListener is created lazily and then reused; withListener
                // overwrites its target in place, so all three buttons share the newest listener.
                androidDatabindingViewDataBindingSafeUnboxListenerAppBaseViewClickListener = ((clickListener == null) ? (clickListener = new PresenceClickListener()) : clickListener).withListener(listener);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Backgrounds are applied only when a selection-related bit is set, so a listener-only
            // change does not reload drawables.
            ViewBindingAdapter.setBackground(this.btnOffline, viewmCurrentSelectPresenceValueEnumDp22131231269ViewsVm);
            ViewBindingAdapter.setBackground(this.btnOnline, btnOnlineViewmCurrentSelectPresenceValueEnumDp22131231269ViewsBtn);
            ViewBindingAdapter.setBackground(this.btnUnavailable, btnUnavailableViewmCurrentSelectPresenceValueEnumDp2131231270);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When 0x4 or 0x8 is set with a null listener, the local adapter stays null and these
            // calls remove the buttons' click handlers.
            this.btnOffline.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxListenerAppBaseViewClickListener);
            this.btnOnline.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxListenerAppBaseViewClickListener);
            this.btnUnavailable.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxListenerAppBaseViewClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PresenceClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded clicks; it is mutable and shared by every button that uses this
         * adapter.
         */
        public app.base.ViewClickListener value;
        public PresenceClickListener withListener(app.base.ViewClickListener value) {
            this.value = value;
            // Returning null for a null target lets a caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click first, then reports it to the ASMProbeHelp singleton; any
            // Throwable from that report is swallowed so it cannot escape onClick.
            this.value.onClick(arg0);

            try{
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e){
            }

        }
    }
}
