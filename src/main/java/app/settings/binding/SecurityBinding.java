/*
 * Binds the security screen's title bar to the title LiveData of a SecurityPrivacyViewModel.
 * Setting the view model raises dirty bit 2, a change in the observed title raises bit 1 through
 * onFieldChange, and invalidateAll sets bit 4. executeBindings rereads and applies the title
 * whenever any of these bits is set. The title LiveData is observed in slot 0, the only local
 * field this binding declares.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;
import app.security.privacy.SecurityPrivacyViewModel;

public class SecurityBinding extends AbstractSecurityBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Binding indices 2 to 4 come from these resource IDs. The root at 0 and the title bar at 1
     * are found by their layout tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.line_container, 2);
        sViewsWithIds.put(ResourceIds.loginTouchArea, 3);
        sViewsWithIds.put(ResourceIds.fragment_container_security, 4);
    }

    // views
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     */
    public SecurityBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     * @param bindings The views mapped from root, by binding index.
     */
    public SecurityBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Declares one local observable field, slot 0, which holds the title LiveData.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TitleBar) bindings[1]
            );

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The full rebind reads the title before any view model is set, so TitleBar.setTitle first
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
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
        // Only the SecondSlot ID is handled; any other ID returns false.
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((SecurityPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SecurityPrivacyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only FirstSlot notifications count, and returning true tells the framework to schedule a
        // rebind.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                dirtyFlags |= 1L;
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
        androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;
        SecurityPrivacyViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;

        // Mask 0x7 covers all three bits, so a new view model, a new title value or a full rebind
        // each causes the title to be reread. For example, flags 2 after setViewModel(null) leaves
        // slot 0 unobserved and sets the title to null.
        if ((dirtyFlags & 0x7) != 0) {
            // read viewModel != null ? viewModel.title : null
            viewModelTitle = ((viewModel) != (null)) ? viewModel.getTitle() : null;
            // Moves the slot 0 observation to the current view model's title, so changes from a
            // replaced model's title stop reaching onFieldChange.
            updateLiveDataRegistration(0, viewModelTitle);
            // read the value of viewModel.title
            viewModelTitleGetValue = ((viewModelTitle) != (null)) ? viewModelTitle.getValue() : null;
        }
        if ((dirtyFlags & 0x7) != 0) {
            TitleBar.setTitle(this.titleBar, viewModelTitleGetValue);
        }
    }
}
