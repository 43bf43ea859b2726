/*
 * Binds a ReportingRelationshipViewModel to the title bar. The title is the
 * reporting_relationship_title string filled with the current user's name, or with an empty string
 * when there is no user. Three events feed mDirtyFlags under the lock. setVm sets 0x2. A change
 * reported for the observed user LiveData sets 0x1 through onFieldChange. invalidateAll sets 0x4.
 * executeBindings consumes all three. It re-registers the user LiveData in slot 0 on each pass, so
 * swapping the view model moves observation to the new model's user.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.BR;
import ai.ralnerel.eachchat.android.contact.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityReportingRelationshipBindingImpl extends ActivityReportingRelationshipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the relationship view is looked up by id, into slot 2. The root and the title bar
        // come from layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.layout_reporting_relationship, 2);
    }
    private final ConstraintLayout mboundView0;

    public ActivityReportingRelationshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the title bar, 2 the relationship view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityReportingRelationshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the vm.user LiveData that is tracked for changes.
        super(bindingComponent, root, 1
            , (ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipView) bindings[2]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The first pass runs with flag 0x4. With no view model yet, vm and the user are null, so
        // the title is the format string filled with an empty string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, since every branch in
                // executeBindings tests 0x7, which covers it.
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
        // BR.vm is the only id accepted. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the lock before the rebind request, so the next pass picks up
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the user LiveData, is the only observed field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User> Vm, int fieldId) {
        // Marks the user dirty only for the whole-object id BR._all. Other field ids return false
        // and schedule nothing.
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
        // Snapshot and clear together under the lock, so a change arriving during this pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipViewModel vm = mVm;
        java.lang.String vmUserValueName = null;
        androidx.lifecycle.MediatorLiveData<ai.ralnerel.eachchat.android.base.bean.contacts.User> vmUser = null;
        boolean vmUserValueNull = false;
        ai.ralnerel.eachchat.android.base.bean.contacts.User vmUserValue = null;
        java.lang.String stringReportingRelationshipTitleUserName = null;
        java.lang.String stringReportingRelationshipTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null vm leaves vmUser null. Registering null below then drops any LiveData
                // observed for an earlier model.
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
            // Runs on every pass with any of the three flags. This keeps slot 0 pointed at the
            // current model's user LiveData.
            updateLiveDataRegistration(0, vmUser);


            if (vmUser != null) {
                // read vm.user.value
                vmUserValue = vmUser.getValue();
            }


            // read vm.user.value == null
            vmUserValueNull = vmUserValue == null;
            // Bits 0x10 and 0x8 go only into the local copy. They choose which branch runs below
            // and never reach mDirtyFlags.
            if (vmUserValueNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Runs only when a user exists. getString formats its arguments, so a user whose getName
        // returns null puts the text null into the title.
        if ((dirtyFlags & 0x8L) != 0) {

            if (vmUserValue != null) {
                // read vm.user.value.name
                vmUserValueName = vmUserValue.getName();
            }

                stringReportingRelationshipTitleUserName = titleBar.getResources().getString(R.string.reporting_relationship_title, vmUserValueName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null user picks the empty-string form. Otherwise it uses the name form built just
            // above.
            stringReportingRelationshipTitle = ((vmUserValueNull) ? titleBar.getResources().getString(R.string.reporting_relationship_title, "") : stringReportingRelationshipTitleUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Static TitleBar helper that takes the view. It is called on every pass with any of
            // the three flags, even when the text is unchanged.
            TitleBar.setTitle(titleBar, stringReportingRelationshipTitle);
        }
    }
    /**
     * All bits start set. The constructor's call to invalidateAll replaces them with 0x4 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.user.value != null
        flag 4 (0x10L): vm.user.value == null
    flag mapping end*/
}
