/*
 * Keeps the title bar text in step with the title LiveData of a SecurityPrivacyViewModel. Setting
 * the vm or a change to the title sets a dirty bit and requests a rebind. executeBindings takes
 * the bits under the lock, re-registers the observer on the current title LiveData and passes its
 * value to the title bar. The touch area and fragment container are only looked up by id and get
 * no bound values.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;
import ai.ralnerel.eachchat.android.usercenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySecurityPrivacyBindingImpl extends ActivitySecurityPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id. loginTouchArea goes into slot 2 and
        // the fragment container into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginTouchArea, 2);
        sViewsWithIds.put(R.id.fragment_container_security, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySecurityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root ConstraintLayout, 1 the tagged title bar, and 2 and 3 the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title LiveData with id 0.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.view.View) bindings[2]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the no-dependency bit. The mask 0x7 contains it, so the first pass sets
                // the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which makes the next pass read the title from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the index registered for the title LiveData in executeBindings.
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleGetValue1 = null;
        java.lang.String localizedString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleGetValue = null;

        // The bits 0x1, 0x2 and 0x4 all fall under the one mask 0x7, so any of them rereads and
        // rebinds the title.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (Vm != null) {
                        // read vm.title
                        vmTitleGetValue = Vm.getTitle();
                    }


                    vmTitleGetValue1 = vmTitleGetValue;
                    // Moves observer slot 0 to the current title LiveData. A null vm drops the old
                    // observer.
                    updateLiveDataRegistration(0, vmTitleGetValue);


                    // With a null vm or title LiveData, localizedString stays null and is passed
                    // on to setTitle as null.
                    if (vmTitleGetValue1 != null) {
                        // read vm.title.getValue()
                        localizedString = vmTitleGetValue1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes the title through the TitleBar static setter.
            ai.ralnerel.eachchat.android.base.ui.TitleBar.setTitle(this.titleBar, localizedString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
