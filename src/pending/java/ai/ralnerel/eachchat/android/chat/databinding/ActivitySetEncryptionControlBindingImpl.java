/*
 * Binds the encryption-control screen's views to an EncryptionControlModel and a ClickHandler. It
 * shows or hides four option rows, a fallback row and their dividers from vm.currentValue, and it
 * shows exactly one check icon from vm.currentEncryptionValue. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose inputs changed. The two LiveData fields are
 * observed through slots 0 and 1, which onFieldChange maps back to flag bits, and one reused
 * OnClickListenerImpl forwards clicks on the four option rows to the ClickHandler.
 */
package ai.ralnerel.eachchat.android.chat.databinding;

import ai.ralnerel.eachchat.android.chat.BR;
import ai.ralnerel.eachchat.android.chat.R;
import ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.EncryptionControlModel;
import ai.ralnerel.eachchat.android.kt.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivitySetEncryptionControlBindingImpl extends ActivitySetEncryptionControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; mapBindings stores them at indices 15
     * to 19 of the 20-slot array, after the tagged views at 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.oneTV, 16);
        sViewsWithIds.put(R.id.twoTV, 17);
        sViewsWithIds.put(R.id.threeTV, 18);
        sViewsWithIds.put(R.id.fourTV, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetEncryptionControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root into 20 slots, and the slot order fixes the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySetEncryptionControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views; the root keeps its binding
        // tag through setRootTag.
        this.fourDiv.setTag(null);
        this.fourIV.setTag(null);
        this.fourLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneDiv.setTag(null);
        this.oneIV.setTag(null);
        this.oneLayout.setTag(null);
        this.otherIV.setTag(null);
        this.otherLayout.setTag(null);
        this.threeDiv.setTag(null);
        this.threeIV.setTag(null);
        this.threelayout.setTag(null);
        this.twoDiv.setTag(null);
        this.twoIV.setTag(null);
        this.twoLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view starts in a state derived from vm and
        // listener, which are both still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every block in executeBindings tests a mask
                // that includes it; the assignment also overwrites the all-ones start value set on
                // the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that has not been consumed means executeBindings has not yet applied some
            // change.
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
            setVm((ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.EncryptionControlModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ai.ralnerel.eachchat.android.kt.ClickHandler) variable);
        }
        else {
            // An unknown variable id leaves everything untouched and returns false, telling the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.EncryptionControlModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both masks 0x15 and 0x16, so a new vm re-reads both LiveData fields
            // and moves both observer registrations to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable ai.ralnerel.eachchat.android.kt.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 only takes part in the 0x18 masks, so a new listener rewires clicks without
            // recomputing any visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is vm.currentValue and
        // 1 is vm.currentEncryptionValue.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmCurrentEncryptionValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentValue, int fieldId) {
        // Only BR._all is acted on; returning true tells the base class to schedule a rebind,
        // while any other field id returns false and causes none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentEncryptionValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentEncryptionValue, int fieldId) {
        // Same rule as for slot 0, but it marks bit 0x2, so only the icon block is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost. Bit legend: 0x1
        // currentValue changed, 0x2 currentEncryptionValue changed, 0x4 vm, 0x8 listener, 0x10
        // full invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EncryptionControlModel vm = mVm;
        ClickHandler listener = mListener;
        MutableLiveData<Integer> vmCurrentValue = null;
        MutableLiveData<Integer> vmCurrentEncryptionValue = null;
        Integer vmCurrentValue1 = null;
        Integer vmCurrentEncryptionValue1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue = 0;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        int oneLayoutVisibility = 0;
        int twoLayoutVisibility = 0;
        int threeLayoutVisibility = 0;
        int fourLayoutVisibility = 0;
        int otherLayoutVisibility = 0;
        int oneIVVisibility = 0;
        int twoIVVisibility = 0;
        int threeIVVisibility = 0;
        int fourIVVisibility = 0;
        int otherIVVisibility = 0;

        // 0x17 covers every input that feeds visibility; listener changes (0x8) are handled
        // separately below.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.currentValue
                    vmCurrentValue = vm.getCurrentValue();
                }
                // Called even when vmCurrentValue is null, so the slot-0 observer always follows
                // whatever the current vm supplies.
                updateLiveDataRegistration(0, vmCurrentValue);

                if (vmCurrentValue != null) {
                    // read vm.currentValue.getValue()
                    vmCurrentValue1 = vmCurrentValue.getValue();
                }
                // safeUnbox turns a missing vm, LiveData or value into 0, so with no data only
                // fourLayout, which needs >= 0, is visible.
                androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue = ViewDataBinding.safeUnbox(vmCurrentValue1);

                // read Current >= 10
                boolean vmCurrentValueInt10 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue) >= (10);
                // read Current >= 0
                boolean vmCurrentValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue) >= (0);
                // read Current >= 50
                boolean vmCurrentValueInt50 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue) >= (50);
                // read Current == 100
                boolean currentIsRecommend = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue) == (100);
                // read Current is none of 100, 50, 10, 0
                boolean currentIsOther = androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue != 100
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue != 50
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue != 10
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentValue != 0;

                // Rows are cumulative thresholds rather than exclusive choices: current 50 shows
                // four, three and two; 100 shows all four numbered rows; 30 shows four and three
                // plus otherLayout, since 30 is none of the listed values; a negative value shows
                // only otherLayout.
                threeLayoutVisibility = ((vmCurrentValueInt10) ? (View.VISIBLE) : (View.GONE));
                fourLayoutVisibility = ((vmCurrentValueInt0) ? (View.VISIBLE) : (View.GONE));
                twoLayoutVisibility = ((vmCurrentValueInt50) ? (View.VISIBLE) : (View.GONE));
                oneLayoutVisibility = ((currentIsRecommend) ? (View.VISIBLE) : (View.GONE));
                otherLayoutVisibility = ((currentIsOther) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.currentEncryptionValue
                    vmCurrentEncryptionValue = vm.getCurrentEncryptionValue();
                }
                updateLiveDataRegistration(1, vmCurrentEncryptionValue);

                if (vmCurrentEncryptionValue != null) {
                    // read vm.currentEncryptionValue.getValue()
                    vmCurrentEncryptionValue1 = vmCurrentEncryptionValue.getValue();
                }
                // A missing encryption value also unboxes to 0, which selects fourIV.
                androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue = ViewDataBinding.safeUnbox(vmCurrentEncryptionValue1);

                // read Encryption == 50
                boolean vmCurrentEncryptionValueInt50 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue) == (50);
                // read Encryption == 100
                boolean encryptionIsRecommend2 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue) == (100);
                // read Encryption == 10
                boolean vmCurrentEncryptionValueInt10 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue) == (10);
                // read Encryption == 0
                boolean vmCurrentEncryptionValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue) == (0);
                // read Encryption is none of 100, 50, 10, 0
                boolean encryptionIsOther = androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue != 100
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue != 50
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue != 10
                        && androidxDatabindingViewDataBindingSafeUnboxVmCurrentEncryptionValue != 0;

                // Unlike the rows, each icon tests equality, and encryptionIsOther covers every
                // remaining int, so exactly one of the five icons is visible: 10 shows threeIV,
                // and 75 shows otherIV.
                twoIVVisibility = ((vmCurrentEncryptionValueInt50) ? (View.VISIBLE) : (View.GONE));
                oneIVVisibility = ((encryptionIsRecommend2) ? (View.VISIBLE) : (View.GONE));
                threeIVVisibility = ((vmCurrentEncryptionValueInt10) ? (View.VISIBLE) : (View.GONE));
                fourIVVisibility = ((vmCurrentEncryptionValueInt0) ? (View.VISIBLE) : (View.GONE));
                otherIVVisibility = ((encryptionIsOther) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
                    // With a null listener the local stays null, and the 0x18 block below then
                    // clears the rows' click listeners.
                    if (listener != null) {
                        // One stub is created lazily and kept for the binding's life; later
                        // listener changes only swap the handler inside it.
                        if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                            mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Each divider takes its row's visibility, so no separator stays beside a hidden row;
            // each of these changes is also passed to VdsAgent.
            this.fourDiv.setVisibility(fourLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.fourDiv, fourLayoutVisibility);
            this.fourLayout.setVisibility(fourLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.fourLayout, fourLayoutVisibility);
            this.oneDiv.setVisibility(oneLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.oneDiv, oneLayoutVisibility);
            this.oneLayout.setVisibility(oneLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.oneLayout, oneLayoutVisibility);
            this.otherLayout.setVisibility(otherLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.otherLayout, otherLayoutVisibility);
            this.threeDiv.setVisibility(threeLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.threeDiv, threeLayoutVisibility);
            this.threelayout.setVisibility(threeLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.threelayout, threeLayoutVisibility);
            this.twoDiv.setVisibility(twoLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.twoDiv, twoLayoutVisibility);
            this.twoLayout.setVisibility(twoLayoutVisibility);
            VdsAgent.onSetViewVisibility(this.twoLayout, twoLayoutVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Icons depend only on currentEncryptionValue, so they are refreshed under 0x16
            // without touching the rows.
            this.fourIV.setVisibility(fourIVVisibility);
            this.oneIV.setVisibility(oneIVVisibility);
            this.otherIV.setVisibility(otherIVVisibility);
            this.threeIV.setVisibility(threeIVVisibility);
            this.twoIV.setVisibility(twoIVVisibility);
        }
    if ((dirtyFlags & 0x18L) != 0) {
        // otherLayout gets no listener here; only the four numbered rows forward clicks.
        this.fourLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.oneLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.threelayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.twoLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that clicks are forwarded to; each rebind triggered by setListener
         * replaces it.
         */
        private ai.ralnerel.eachchat.android.kt.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller installs no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(ai.ralnerel.eachchat.android.kt.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { VdsAgent.onClick(this,arg0);
            this.value.onClick(arg0); }
    }
}
