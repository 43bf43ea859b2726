/*
 * Binds a name editing screen to a NameSetViewModel. The title LiveData feeds the title bar, the
 * nameState LiveData feeds the text of etName, and the editConfig MediatorLiveData sets the
 * field's hint, line count and maximum length. Each LiveData is observed in its own slot, and a
 * change in slot 0, 1 or 2 raises dirty bit 1, 2 or 4 through onFieldChange. Replacing the view
 * model raises bit 8, and invalidateAll sets bit 16. executeBindings then rereads only the parts
 * whose own bit, the view model bit or the full rebind bit is set.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.usercenter.FlagConstants;
import app.usercenter.name.edit.EditTextConfig;
import app.usercenter.name.edit.NameSetViewModel;

public class EditTextBinding extends BaseEditNameBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found by their layout tags: the root at 0, the title bar at
     * 1 and the edit field at 2.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public androidx.databinding.InverseBindingListener mCallback = new TextChangeCallback(this);
    /**
     * The bits are 1 title, 2 edit value, 4 edit config, 8 view model replaced and 16 full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     */
    public EditTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     * @param bindings The views mapped from root, by binding index.
     */
    public EditTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Declares three local observable fields, one for each LiveData slot that executeBindings
        // registers, so those slot indices must stay below 3.
        super(bindingComponent, root, 3
            , (EditTextWithDel) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.etName.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (FlagConstants.SecondSlot == variableId) {
            setVm((NameSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(NameSetViewModel Vm) {
        this.editNameVm = Vm;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slot indices passed to updateLiveDataRegistration, so each
        // cast matches the LiveData registered in that slot. Reordering the registrations without
        // changing these cases would cast to the wrong type.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmEditValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmEditTextConfig((androidx.lifecycle.MediatorLiveData<EditTextConfig>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<String> VmTitle, int fieldId) {
        // Only FirstSlot notifications mark the title as dirty. Returning true makes the framework
        // schedule a rebind.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmEditValue(androidx.lifecycle.MutableLiveData<String> VmEditValue, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmEditTextConfig(androidx.lifecycle.MediatorLiveData<EditTextConfig> VmEditTextConfig, int fieldId) {
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmEditValueGetValue = null;
        androidx.lifecycle.MutableLiveData<String> VmTitle = null;
        java.lang.String vmEditTextConfigHintGetHint = null;
        int vmEditTextConfigMaxLengthGetMaxLength = 0;
        java.lang.String VmTitleGetValue = null;
        int vmEditTextConfigLinesGetLines = 0;
        boolean boolean_singleLine = false;
        androidx.lifecycle.MutableLiveData<String> VmEditValue = null;
        NameSetViewModel Vm = this.editNameVm;
        EditTextConfig vmEditTextConfigGetValue = null;
        androidx.lifecycle.MediatorLiveData<EditTextConfig> VmEditTextConfig = null;

        if ((dirtyFlags & 0x1f) != 0) {
            // Mask 0x19 covers bits 1, 8 and 16, so the title is reread when it changed, when the
            // view model was replaced, or on a full rebind. For example, flags 2 alone skips this
            // block.
            if ((dirtyFlags & 0x19) != 0) {
                // read Vm != null ? Vm.title : null
                VmTitle = ((Vm) != (null)) ? Vm.getTitle() : null;
                // Moves the slot 0 observation to the current title LiveData, so changes from a
                // replaced view model's title no longer reach onFieldChange.
                updateLiveDataRegistration(0, VmTitle);
                // read the value of Vm.title
                VmTitleGetValue = ((VmTitle) != (null)) ? VmTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1a) != 0) {
                // read Vm != null ? Vm.nameState : null
                VmEditValue = ((Vm) != (null)) ? Vm.getNameState() : null;
                updateLiveDataRegistration(1, VmEditValue);
                // read the value of Vm.nameState
                vmEditValueGetValue = ((VmEditValue) != (null)) ? VmEditValue.getValue() : null;
            }
            if ((dirtyFlags & 0x1c) != 0) {
                // read Vm != null ? Vm.editConfig : null
                VmEditTextConfig = ((Vm) != (null)) ? Vm.getEditConfig() : null;
                updateLiveDataRegistration(2, VmEditTextConfig);


                // read the value of Vm.editConfig
                vmEditTextConfigGetValue = ((VmEditTextConfig) != (null)) ? VmEditTextConfig.getValue() : null;


                if ((vmEditTextConfigGetValue) != (null)) {
                    // read the configured lines
                    vmEditTextConfigLinesGetLines = vmEditTextConfigGetValue.getLines();
                    // read the configured max length
                    vmEditTextConfigMaxLengthGetMaxLength = vmEditTextConfigGetValue.getMaxLength();
                    // read the configured hint
                    vmEditTextConfigHintGetHint = vmEditTextConfigGetValue.getHint();
                }
                // a single configured line makes the field single-line
                boolean_singleLine = vmEditTextConfigLinesGetLines == 1;
            }
        }


        // All four config-driven attributes are applied together whenever any config input
        // changed.
        if ((dirtyFlags & 0x1c) != 0) {
            this.etName.setHint(vmEditTextConfigHintGetHint);
            this.etName.setLines(vmEditTextConfigLinesGetLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etName, vmEditTextConfigMaxLengthGetMaxLength);
            this.etName.setSingleLine(boolean_singleLine);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            // The library adapter returns early when the text is unchanged, so reapplying the same
            // value does not reset the text or the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmEditValueGetValue);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The inverse text listener is attached only on a full rebind (bit 16), which the
            // constructor's invalidateAll sets, and not on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x19) != 0) {
            TitleBar.setTitle(this.titleBar, VmTitleGetValue);
        }
    }
}
