/*
 * Binds a header layout to a UserProfileViewModel and a ViewClickListener. The view model's
 * user-id LiveData is observed in slot 0 and shown one way in tvMatrix. The listener, wrapped in a
 * cached ProfileClickHandler, is set only on the root layout. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind; executeBindings swaps the bits out under the lock and
 * runs just the blocks whose masks match, as in AddMailboxEmailBinding but without the reverse
 * text path.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class ProfileMatrixHeaderBinding extends MatrixHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 2 to 4; slots 0 and 1 are the tagged root layout and
        // tvMatrix, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 2);
        sViewsWithIds.put(ResourceIds.layout_matrix_id, 3);
        sViewsWithIds.put(ResourceIds.tv_left_title_matrix_id, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    // listeners
    public ProfileMatrixHeaderBinding.ProfileClickHandler clickHandler;

    public ProfileMatrixHeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProfileMatrixHeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // Declares one observable field, the user-id LiveData. Slot 3 feeds layoutMatrix and slot
        // 1 tvMatrix, so these indices must stay in step with sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
        );
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.tvMatrix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xb and 0xc, so the first bind sets both the text and
                // the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (FlagConstants.FourthSlot == variableId) {
            setProfileVm((app.ui.profile.listeners.UserProfileViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileVm(@Nullable final app.ui.profile.listeners.UserProfileViewModel ProfileVm) {
        this.profileVm = ProfileVm;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xb, so a new view model makes the next bind fetch and
            // register its user-id LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.FourthSlot);
        super.requestRebind();
    }
    public void setListener(@Nullable final app.base.ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 only matches mask 0xc, leaving the displayed user id untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; the cast relies on nothing
                // else being registered there.
                return onChangeProfileUserId((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProfileUserId(androidx.lifecycle.MutableLiveData<String> ProfileVmUserId, int fieldId) {
        // Bit 0x1 is set only for the FirstSlot field id; returning true makes the base class
        // request the rebind.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> profileVmGetProfileUserId = null;
        app.ui.profile.listeners.UserProfileViewModel profileVm = this.profileVm;
        java.lang.String profileVmGetProfileUserIdJavaLangObjectNull = null;
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        app.base.ViewClickListener listener = this.listener;
        ProfileMatrixHeaderBinding.ProfileClickHandler javaLangObjectNullClickHandler1 = clickHandler;

        // 0xb = user id 0x1 | view model 0x2 | invalidate 0x8. Example: a LiveData update sets
        // 0x1; 0x1 & 0xb runs this block, while 0x1 & 0xc = 0 skips the listener.
        if ((dirtyFlags & 0xbL) != 0) {
            // read profileVm.profileUserId
            if (profileVm != null) {
                profileVmGetProfileUserId = profileVm.getUserIdLiveData();
            }
            // Called even with a null LiveData, so observation follows the current view model and
            // a dropped model ends the old observation.
            updateLiveDataRegistration(0, profileVmGetProfileUserId);


            if ((profileVmGetProfileUserId) != null) {
                // read profileVm.profileUserId.get()
                profileVmGetProfileUserIdJavaLangObjectNull = profileVmGetProfileUserId.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (listener != null) {
                if (javaLangObjectNullClickHandler1 == null) {
                    javaLangObjectNullClickHandler1 = new app.settings.binding.ProfileMatrixHeaderBinding.ProfileClickHandler();
                    clickHandler = javaLangObjectNullClickHandler1;
                }
                javaLangObjectNullListener = javaLangObjectNullClickHandler1.withListener(listener);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Only the root layout gets the click handler; layoutMatrix and tvMatrix get none
                // here.
                this.layout.setOnClickListener(javaLangObjectNullListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // A null view model, LiveData or value leaves null text, which empties tvMatrix.
                TextViewBindingAdapter.setText(this.tvMatrix, profileVmGetProfileUserIdJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickHandler implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;
        /**
         * Null in gives null out, so the root layout is left with no click listener when the
         * listener is cleared.
         */
        public ProfileMatrixHeaderBinding.ProfileClickHandler withListener(final app.base.ViewClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Tracking runs only after the listener returns without throwing.
            this.listener.onClick(arg0);
            // analytics click tracking; failures are ignored
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: profileVm user id
        0x2L: profileVm
        0x4L: listener
        0x8L: invalidate all
    */
}
