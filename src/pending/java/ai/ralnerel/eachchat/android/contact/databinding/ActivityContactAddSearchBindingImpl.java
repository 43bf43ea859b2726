/*
 * Concrete binding for the contact search screen, linking the view model's LiveData to the views
 * in both directions. executeBindings reads keyword, searching, showContactList and showEmptyView,
 * re-registers an observer on each one, and maps the Booleans to VISIBLE or GONE for the user
 * list, the empty-state TextView and the included searching layout's root. Text typed into
 * etSearch goes back into vm.keyword through an InverseBindingListener. Setters, LiveData
 * callbacks and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings takes
 * and clears those bits, then refreshes only the views whose masks overlap them. The nested
 * searchingLayout binding is invalidated, checked and executed together with this binding.
 */
package ai.ralnerel.eachchat.android.contact.databinding;

import ai.ralnerel.eachchat.android.contact.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityContactAddSearchBindingImpl extends ActivityContactAddSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The included searching_layout sits inside root slot 0 and is stored in slot
        // 5 as its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"searching_layout"},
            new int[] {5},
            new int[] {ai.ralnerel.eachchat.android.base.R.layout.searching_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider line is found by id, in slot 6. The other views are found by their
        // binding tags.
        sViewsWithIds.put(ai.ralnerel.eachchat.android.contact.R.id.view_title_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Empty-state TextView in slot 4. Its visibility follows vm.showEmptyView.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.keyword.value
            //         is vm.keyword.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keyword
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmKeyword = null;
            // vm
            ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeyword = vm.getKeyword();

                if (vmKeyword != null) {
                    vmKeyword.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityContactAddSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root, 1 etSearch, 2 tvCancel, 3 listUser, 4 empty-state text, 5 included
        // searching layout, 6 divider line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactAddSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, matching the onFieldChange cases 0 through 4.
        super(bindingComponent, root, 5
            , (ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ai.ralnerel.eachchat.android.base.databinding.SearchingLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.etSearch.setTag(null);
        this.listUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which also attaches the TextWatcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 maps to no property. It is included in every mask executeBindings tests
                // (0xa1, 0xa2, 0xa4, 0xb0, 0xb7 and 0xc0), so a full invalidation refreshes every
                // view and reattaches the TextWatcher.
                mDirtyFlags = 0x80L;
        }
        // Invalidates the included binding too, so its own bindings rerun in the same pass.
        searchingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending work here.
        if (searchingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the BR variable id. Ids this layout does not declare return false and
        // leave both variables unchanged.
        if (BR.vm == variableId) {
            setVm((ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of all four view-model masks. A new view model therefore rereads all
            // four LiveData and moves the observers to the new objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x40 is only in the 0xc0 mask, so a new handler rebuilds only the cancel button's
            // click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered by the binding is observed against a lifecycle owner. The same owner
        // is therefore passed to the included binding.
        searchingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1, 2 and 4 match the ids passed to updateLiveDataRegistration in
        // executeBindings. Each handler below sets bit 1 << localFieldId; for example, the
        // showEmptyView LiveData (id 4) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowContactList((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmKeyword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeSearchingLayout((ai.ralnerel.eachchat.android.base.databinding.SearchingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeVmShowEmptyView((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSearching, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id returns false, so no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowContactList(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmShowContactList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeyword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchingLayout(ai.ralnerel.eachchat.android.base.databinding.SearchingLayoutBinding SearchingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEmptyView(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmShowEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Takes and resets the bits in one locked step. Changes that arrive while the views
            // are being updated set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.showEmptyView.value
        java.lang.Boolean vmShowEmptyViewValue = null;
        // vm.showEmptyView.value ? View.VISIBLE : View.GONE
        int vmShowEmptyViewViewVISIBLEViewGONE = 0;
        // vm
        ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchViewModel vm = mVm;
        // vm.searching
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSearching = null;
        // vm.keyword
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmKeyword = null;
        // vm.showContactList.value
        boolean vmShowContactListValueViewVISIBLEViewGONE = false;
        // vm.showEmptyView
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmShowEmptyView1 = null;
        // vm.showEmptyView.value
        boolean vmShowEmptyViewValue1 = false;
        // vm.showContactList
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmShowContactList = null;
        // vm.searching.value
        boolean vmSearchingValue = false;
        // vm.searching.value
        java.lang.Boolean vmSearchingValue1 = null;
        // vm.keyword.value
        java.lang.CharSequence vmKeywordValue = null;
        // listener
        ai.ralnerel.eachchat.android.kt.ClickHandler listener = mListener;
        // vm.showContactList.value
        java.lang.Boolean vmShowContactListValue = null;
        // vm.showContactList.value ? View.VISIBLE : View.GONE
        int vmShowContactListValueViewVISIBLEViewGONE1 = 0;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // vm.searching.value ? View.VISIBLE : View.GONE
        int vmSearchingValueViewVISIBLEViewGONE = 0;

        // 0xb7 is the union of the four view-model masks. A keyword change alone (0x4) enters this
        // block but only the 0xa4 branch, so the other views are left untouched.
        if ((dirtyFlags & 0xb7L) != 0) {


            // Runs on a new view model (0x20), a full invalidation (0x80) or a change to searching
            // (0x1).
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.searching
                        vmSearching = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>)((androidx.lifecycle.MutableLiveData)vm.getSearching());
                    }
                    if (vmSearching != null) {
                        // read vm.searching.value
                        vmSearchingValue1 = vmSearching.getValue();
                    }
                // Registers under id 0 even when vmSearching is null, which drops the observer on
                // the previous LiveData. A replaced view model then stops driving this view.
                updateLiveDataRegistration(0, vmSearching);


                // A null LiveData or a null value leaves vmSearchingValue false. The searching
                // layout stays GONE until searching holds true.
                if(vmSearchingValue1 != null) {
                    // read vm.searching.value
                    vmSearchingValue = vmSearchingValue1;
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(vmSearchingValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read vm.searching.value ? View.VISIBLE : View.GONE
                    vmSearchingValueViewVISIBLEViewGONE = ((vmSearchingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the user list, with slot 1 and mask 0xa2. A missing view model,
            // LiveData or value leaves the boolean false, so the RecyclerView is GONE.
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (vm != null) {
                        // read vm.showContactList
                        vmShowContactList = vm.getShowContactList();
                    }
                    if (vmShowContactList != null) {
                        // read vm.showContactList.value
                        vmShowContactListValue = vmShowContactList.getValue();
                    }
                updateLiveDataRegistration(1, vmShowContactList);


                if(vmShowContactListValue != null) {
                    // read vm.showContactList.value
                    vmShowContactListValueViewVISIBLEViewGONE = vmShowContactListValue;
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(vmShowContactListValueViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.showContactList.value ? View.VISIBLE : View.GONE
                    vmShowContactListValueViewVISIBLEViewGONE1 = ((vmShowContactListValueViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The keyword is only read and observed here. Its text is applied further down under
            // the same 0xa4 mask. A null view model or LiveData leaves vmKeywordValue null.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.getKeyword();
                    }
                    if (vmKeyword != null) {
                        // read vm.keyword.value
                        vmKeywordValue = vmKeyword.getValue();
                    }
                updateLiveDataRegistration(2, vmKeyword);

            }
            // Empty-state visibility uses slot 4 and mask 0xb0, which includes bit 0x10. A null
            // value counts as false, giving GONE.
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (vm != null) {
                        // read vm.showEmptyView
                        vmShowEmptyView1 = vm.getShowEmptyView();
                    }
                    if (vmShowEmptyView1 != null) {
                        // read vm.showEmptyView.value
                        vmShowEmptyViewValue = vmShowEmptyView1.getValue();
                    }
                updateLiveDataRegistration(4, vmShowEmptyView1);


                if(vmShowEmptyViewValue != null) {
                    // read vm.showEmptyView.value
                    vmShowEmptyViewValue1 = vmShowEmptyViewValue;
                }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vmShowEmptyViewValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.showEmptyView.value ? View.VISIBLE : View.GONE
                    vmShowEmptyViewViewVISIBLEViewGONE = ((vmShowEmptyViewValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0xc0 covers a new listener (0x40) or a full invalidation (0x80). Changes to the
        // view model do not touch the cancel listener.
        if ((dirtyFlags & 0xc0L) != 0) {



                // Reuses one cached OnClickListenerImpl and points it at the current handler. A
                // null listener leaves the value null, which clears the cancel click listener.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Pushes the keyword into the EditText whenever the keyword, the view model or a full
            // invalidation is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmKeywordValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only when 0x80 is set. It has no before, on or after callbacks, only the
            // inverse listener, which runs on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.listUser.setVisibility(vmShowContactListValueViewVISIBLEViewGONE1);
            // Each visibility change is also reported to VdsAgent, here and for the two views
            // below.
            VdsAgent.onSetViewVisibility(this.listUser, vmShowContactListValueViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.mboundView4.setVisibility(vmShowEmptyViewViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.mboundView4, vmShowEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The included layout is shown or hidden through its root view, following
            // vm.searching.
            this.searchingLayout.getRoot().setVisibility(vmSearchingValueViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.searchingLayout.getRoot(), vmSearchingValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvCancel.setOnClickListener(androidViewViewOnClickListener);
        }
        // Runs the included binding's pending work in the same pass, after this layout's views are
        // updated.
        executeBindingsOn(searchingLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { VdsAgent.onClick(this,view);
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searching
        flag 1 (0x2L): vm.showContactList
        flag 2 (0x4L): vm.keyword
        flag 3 (0x8L): searchingLayout
        flag 4 (0x10L): vm.showEmptyView
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.showEmptyView.value ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.showEmptyView.value ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.searching.value ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.searching.value ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.showContactList.value ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.showContactList.value ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
