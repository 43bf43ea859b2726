/*
 * Binds a NameSetViewModel to a name-editing screen. Its title LiveData feeds the title bar, its
 * edit-value LiveData feeds the text field and takes the user's edits back, and its edit-text
 * config LiveData sets the field's hint, line count, max length and single-line mode. Each
 * LiveData change or new view model sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views tied
 * to the set bits. The constructor ends with invalidateAll, so the first pass fills every view and
 * attaches the text watcher.
 */
package ai.ralnerel.eachchat.android.usercenter.databinding;

import ai.ralnerel.eachchat.android.usercenter.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityNameSetBindingImpl extends ActivityNameSetBinding {

    /**
     * Null because the layout has no included layouts and no views found only by id, so
     * mapBindings fills its slots from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNameSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the title bar and 2 the edit text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNameSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed LiveData fields (title, editValue,
        // editTextConfig). Their ids 0 to 2 are the ones onFieldChange switches on and
        // executeBindings registers.
        super(bindingComponent, root, 3
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[2]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
            );
        // Clearing the tags drops the markers mapBindings used to find these views, so they do not
        // keep the binding tags at run time.
        this.etNameSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit for bindings with no dependency, such as the text watcher. The
                // masks 0x19, 0x1a and 0x1c each contain 0x10, so setting only this bit still
                // makes every block in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending exactly when some dirty bit is still set. This layout has no
            // child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller setting an unknown variable can tell it does
        // not belong to this layout.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.usercenter.name.NameSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ai.ralnerel.eachchat.android.usercenter.name.NameSetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x8 is part of the masks 0x19, 0x1a and 0x1c. A new view model therefore
            // rereads all three LiveData and moves each observer onto the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0
        // title, 1 editValue, 2 editTextConfig.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEditValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEditTextConfig((androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.usercenter.name.EditTextConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData update reports, marks the
        // title dirty. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditTextConfig(androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.usercenter.name.EditTextConfig> VmEditTextConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while binding runs
            // sets a fresh bit and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.usercenter.name.NameSetViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleGetValue = null;
        java.lang.String vmEditValueGetValue = null;
        java.lang.String vmTitle = null;
        java.lang.String vmEditTextConfigHint = null;
        ai.ralnerel.eachchat.android.usercenter.name.EditTextConfig vmEditTextConfigGetValue = null;
        androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.usercenter.name.EditTextConfig> vmEditTextConfig = null;
        int vmEditTextConfigLines = 0;
        int vmEditTextConfigMaxLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditValue = null;
        boolean vmEditTextConfigLinesInt1Boolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleGetValue1 = null;

        // 0x1f is the union of all five bits, so this skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (Vm != null) {
                        // read vm.title
                        vmTitleGetValue = Vm.getTitle();
                    }


                    vmTitleGetValue1 = vmTitleGetValue;
                    // Moves observer slot 0 onto the current title LiveData. With a null vm this
                    // passes null, which drops the old observer, and vmTitle stays null.
                    updateLiveDataRegistration(0, vmTitleGetValue);


                    if (vmTitleGetValue1 != null) {
                        // read vm.title.getValue()
                        vmTitle = vmTitleGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Vm != null) {
                        // read vm.editValue
                        vmEditValue = Vm.getEditValue();
                    }


                    // Slot 1 follows the current editValue LiveData, so edits written back by the
                    // inverse listener also come back here as a change.
                    updateLiveDataRegistration(1, vmEditValue);


                    if (vmEditValue != null) {
                        // read vm.editValue.getValue()
                        vmEditValueGetValue = vmEditValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Vm != null) {
                        // read vm.editTextConfig
                        vmEditTextConfig = Vm.getEditTextConfig();
                    }


                    // Slot 2 follows the config LiveData, so a new EditTextConfig value reapplies
                    // hint, lines and max length.
                    updateLiveDataRegistration(2, vmEditTextConfig);


                    if (vmEditTextConfig != null) {
                        // read vm.editTextConfig.getValue()
                        vmEditTextConfigGetValue = vmEditTextConfig.getValue();
                    }


                    if (vmEditTextConfigGetValue != null) {
                        // read vm.editTextConfig.getValue().getLines()
                        vmEditTextConfigLines = vmEditTextConfigGetValue.getLines();
                        // read vm.editTextConfig.getValue().getMaxLength()
                        vmEditTextConfigMaxLength = vmEditTextConfigGetValue.getMaxLength();
                        // read vm.editTextConfig.getValue().getHint()
                        vmEditTextConfigHint = vmEditTextConfigGetValue.getHint();
                    }


                    // read vm.editTextConfig.getValue().getLines() == 1
                    vmEditTextConfigLinesInt1Boolean0 = (vmEditTextConfigLines) == (1);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The hint, lines, max length and single-line settings are applied together, because
            // they all come from one config value.
            this.etNameSet.setHint(vmEditTextConfigHint);
            this.etNameSet.setLines(vmEditTextConfigLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etNameSet, vmEditTextConfigMaxLength);
            this.etNameSet.setSingleLine(vmEditTextConfigLinesInt1Boolean0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This stops the value written back by the inverse listener from resetting the cursor
            // or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameSet, vmEditValueGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation (bit 0x10), so the watcher is installed once and
            // not re-added on each data change. The inverse listener is passed as the
            // after-text-changed hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameSet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameSetandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ai.ralnerel.eachchat.android.base.ui.TitleBar.setTitle(this.titleBar, vmTitle);
        }
    }
    /**
     * Reads the field's text and stores it in vm.editValue. Nothing is written when vm or its
     * editValue LiveData is null. The write marks bit 0x2 through onChangeVmEditValue, and the
     * following setText then finds the text unchanged.
     */
    private InverseBindingListener etNameSetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.editValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNameSet);
            // localize variables for thread safety
            // vm != null
            boolean vmEditValueJavaLangObjectNull = false;
            // vm.editValue
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEditValue = null;
            // vm
            ai.ralnerel.eachchat.android.usercenter.name.NameSetViewModel vm = mVm;
            // vm.editValue != null
            boolean vmEditValueSetValueCallbackArg_0Boolean1 = false;



            vmEditValueJavaLangObjectNull = (vm) != (null);
            if (vmEditValueJavaLangObjectNull) {


                vmEditValue = vm.getEditValue();

                vmEditValueSetValueCallbackArg_0Boolean1 = (vmEditValue) != (null);
                if (vmEditValueSetValueCallbackArg_0Boolean1) {




                    // LiveData.setValue must run on the main thread. The text watcher that calls
                    // this listener fires there.
                    vmEditValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.editValue
        flag 2 (0x4L): vm.editTextConfig
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
