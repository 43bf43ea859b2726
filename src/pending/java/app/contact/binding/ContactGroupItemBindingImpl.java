/*
 * Shows a count from the view model's size LiveData in tvCount and hides that view when the count
 * is below 1. setVm sets dirty bit 0x2, a size change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the object's lock. It
 * then re-reads vm.getSize(), re-registers the observation in slot 0, and formats the value. The
 * avatar and title views are passed up to AbstractAvatarTitleBinding.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.contact.BR;
import app.contact.R;
import a.a.a.a.d.roominvite.InviteViewModel;

public class ContactGroupItemBindingImpl extends AbstractAvatarTitleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Avatar and title are found by id and placed in slots 2 and 3. The root and count views, in
     * slots 0 and 1, are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int _id = R.id.iv_avatar;
        sViewsWithIds.put(_id, 2);
        _id = R.id.tv_title;
        sViewsWithIds.put(_id, 3);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView tvCount;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ContactGroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContactGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which executeBindings uses for the
        // size LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit. Together with 0x1 and 0x2 it forms the 0x7
                // mask checked in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(InviteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a model change, which re-reads getSize() on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSize((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmSize(LiveData<Integer> ContactGroupItemvmSize, int fieldId) {
        // Only a whole-value notification sets the size bit. Other field ids return false.
        if (fieldId == BR._all) {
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
        boolean vmSizeLessThan1 = false;
        java.lang.Integer vmSizeGetValue = null;
        LiveData<java.lang.Integer> vmSize = null;
        java.lang.String stringValueOfVmSizeGetValue = null;
        InviteViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmSizeGetValue = 0;

        // A change to any of the three bits recomputes the text and visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.size
                    vmSize = vm.getSize();
                }
                // The registration is refreshed on every pass. A null vmSize, when no model is
                // set, ends observation of the old LiveData.
                updateLiveDataRegistration(0, vmSize);


                // For example, a value of 3 gives the text "3" and keeps the view visible, while 0
                // gives "0" and hides it. A null value gives the text "null", unboxes to 0 and is
                // therefore hidden.
                if (vmSize != null) {
                    // read vm.size.getValue()
                    vmSizeGetValue = vmSize.getValue();
                }


                // read String.valueOf(vm.size.getValue())
                stringValueOfVmSizeGetValue = java.lang.String.valueOf(vmSizeGetValue);
                // read ViewDataBinding.safeUnbox(vm.size.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmSizeGetValue = ViewDataBinding.safeUnbox(vmSizeGetValue);
                // read ViewDataBinding.safeUnbox(vm.size.getValue()) < 1
                vmSizeLessThan1 = (androidxDatabindingViewDataBindingSafeUnboxVmSizeGetValue) < (1);
            // Bits 0x10 and 0x8 are set only on the local copy and record which visibility branch
            // was chosen.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSizeLessThan1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, stringValueOfVmSizeGetValue);
            // GONE rather than INVISIBLE also frees the count's layout space when it is hidden.
            this.tvCount.setVisibility((vmSizeLessThan1) ? View.GONE : View.VISIBLE);
        }
    }
}
