/*
 * Binds a settings layout of four fixed rows plus an "other" row to an EncryptionControlViewModel
 * and a ViewClickListener. setEncryptionViewModel, setListener, the two LiveData callbacks and
 * invalidateAll each put a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and updates only the affected views. The power level LiveData picks which
 * rows (containers and dividers) are shown by thresholds, and the encryption level LiveData picks
 * which single row icon is shown by exact match. The listener is attached to the four fixed row
 * containers through one reused ClickListenerHolder.
 */
package app.ui.binding;

import app.attachment.ViewIds;
import app.attachment.ViewState;
import app.base.ViewClickListener;
import app.room.setting.encryption.EncryptionControlViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class SettingsItemBinding extends FourPanelLayoutBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them in array slots 15 to
     * 19, after the tagged views in slots 0 to 14, which is why the constructor reads the title
     * bar from bindings[15] and the four text views from slots 16 to 19.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.title_bar, 15);
        sViewsWithIds.put(ViewIds.oneTV, 16);
        sViewsWithIds.put(ViewIds.twoTV, 17);
        sViewsWithIds.put(ViewIds.threeTV, 18);
        sViewsWithIds.put(ViewIds.fourTV, 19);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // values
    public ClickListenerHolder clickListenerHolder;
    // pending binding changes
    public long mDirtyFlags = -1L;

    /**
     * Resolves all 20 views of the inflated root into one array and hands it to the main
     * constructor.
     */
    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots registered in executeBindings,
        // 0 for the power level and 1 for the encryption level; these array indexes must stay
        // aligned with sViewsWithIds and the layout's binding tags.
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
        // Each mapped view has its binding tag cleared once it has been resolved.
        this.fourDivider.setTag(null);
        this.fourIcon.setTag(null);
        this.fourContainer.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept only in this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneDivider.setTag(null);
        this.oneIcon.setTag(null);
        this.oneContainer.setTag(null);
        this.otherIcon.setTag(null);
        this.otherContainer.setTag(null);
        this.threeDivider.setTag(null);
        this.threeIcon.setTag(null);
        this.threeContainer.setTag(null);
        this.twoDivider.setTag(null);
        this.twoIcon.setTag(null);
        this.twoContainer.setTag(null);
        // Marks root as belonging to this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough for a full pass, since the 0x15,
                // 0x16 and 0x18 masks all include it.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other id, telling the caller this binding does not hold that
        // variable.
        boolean variableSet = true;
        if (ViewState.STATE_HIDDEN == variableId) {
            // The cast means a variable of the wrong type for this id throws ClassCastException.
            setEncryptionViewModel((EncryptionControlViewModel) variable);
        }
        else if (ViewState.STATE_PENDING == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in mDataModel and sets bit 0x4, which lies in both the 0x15 and 0x16 masks,
     * so the next pass re-reads both LiveData values and rebuilds all row and icon visibility.
     */
    public void setEncryptionViewModel(EncryptionControlViewModel EncryptionViewModel) {
        this.mDataModel = EncryptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told the variable changed; the requested rebind then
        // applies it to the views.
        notifyPropertyChanged(app.attachment.ViewState.STATE_HIDDEN);
        super.requestRebind();
    }
    /**
     * Stores the listener in mViewModel and sets bit 0x8, which only the 0x18 click-wiring mask
     * reads, so row and icon visibility are not recomputed.
     */
    public void setListener(ViewClickListener Listener) {
        this.mViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.attachment.ViewState.STATE_PENDING);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the power level, 1
        // for the encryption level; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentEncryptionValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id ViewState.STATE_NONE counts; it sets bit 0x1 and
     * returns true so the framework schedules a rebind.
     */
    public final boolean onChangeViewModelCurrentValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentValue, int fieldId) {
        if (fieldId == ViewState.STATE_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the power level callback, but sets bit 0x2, which the 0x16 encryption block reads.
     */
    public final boolean onChangeViewModelCurrentEncryptionValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentEncryptionValue, int fieldId) {
        if (fieldId == ViewState.STATE_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass works with one model and one listener even if a
        // setter runs meanwhile.
        app.room.setting.encryption.EncryptionControlViewModel dataModel = this.mDataModel;
        ViewClickListener listener = this.mViewModel;
        android.view.View.OnClickListener listenerOnClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentValue = null;
        java.lang.Integer viewModelCurrentValueValue = null;
        int currentValue = 0;
        boolean currentValueNot100 = false;
        boolean currentValueNot50 = false;
        boolean currentValueNot10 = false;
        boolean currentValueNot0 = false;
        boolean currentValueNot100Not50 = false;
        boolean currentValueNot100Not50Not10 = false;
        int currentValueAtLeast0Visibility = 0;
        int currentValueAtLeast10Visibility = 0;
        int currentValueAtLeast50Visibility = 0;
        int currentValue100Visibility = 0;
        int currentValueOtherVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentEncryptionValue = null;
        java.lang.Integer viewModelCurrentEncryptionValueValue = null;
        int encryptionValue = 0;
        boolean encryptionValueNot100 = false;
        boolean encryptionValueNot50 = false;
        boolean encryptionValueNot10 = false;
        boolean encryptionValueNot0 = false;
        boolean encryptionValueNot100Not50 = false;
        boolean encryptionValueNot100Not50Not10 = false;
        int encryptionValue0Visibility = 0;
        int encryptionValue10Visibility = 0;
        int encryptionValue50Visibility = 0;
        int encryptionValue100Visibility = 0;
        int encryptionValueOtherVisibility = 0;

        // 0x17 covers every bit except the listener bit 0x8.
        if ((dirtyFlags & 0x17L) != 0) {

                // 0x15 is the power LiveData bit 0x1, the model bit 0x4 or the full-pass bit 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // With no model the LiveData stays null, which still reaches the
                        // registration below.
                        if (dataModel != null) {
                            // read binder.viewModel.currentValue
                            viewModelCurrentValue = dataModel.getPowerLevel();
                        }
                        // Ties slot 0 to this LiveData so its later changes arrive in
                        // onFieldChange case 0; passing null when there is no model drops the
                        // earlier observation.
                        updateLiveDataRegistration(0, viewModelCurrentValue);

                        if (viewModelCurrentValue != null) {
                            // read binder.viewModel.currentValue.getValue()
                            viewModelCurrentValueValue = viewModelCurrentValue.getValue();
                        }

                        // safeUnbox turns a null value into 0, so a missing power level shows the
                        // same rows as 0: only the fourth row.
                        currentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentValueValue);
                        boolean currentValueAtLeast10 = (currentValue) >= (10);
                        boolean currentValueAtLeast0 = (currentValue) >= (0);
                        boolean currentValueAtLeast50 = (currentValue) >= (50);
                        currentValueNot100 = (currentValue) != (100);
                        boolean currentValueIs100 = (currentValue) == (100);
                    // These bits live only in the local copy and record which way each test went;
                    // later blocks test some of them to decide whether the next comparison in a
                    // chain needs evaluating.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(currentValueAtLeast10) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(currentValueAtLeast0) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(currentValueAtLeast50) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(currentValueNot100) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(currentValueIs100) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // Thresholds are cumulative: a level of 50 shows rows four, three and two,
                        // and 100 shows all four.
                        currentValueAtLeast10Visibility = (currentValueAtLeast10) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        currentValueAtLeast0Visibility = (currentValueAtLeast0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        currentValueAtLeast50Visibility = (currentValueAtLeast50) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        currentValue100Visibility = (currentValueIs100) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                }
                // 0x16 is the encryption LiveData bit 0x2, the model bit 0x4 or the full-pass bit
                // 0x10.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (dataModel != null) {
                            // read binder.viewModel.currentEncryptionValue
                            viewModelCurrentEncryptionValue = dataModel.getEncryptionLevel();
                        }
                        // Slot 1 feeds onFieldChange case 1, in the same way as slot 0 above.
                        updateLiveDataRegistration(1, viewModelCurrentEncryptionValue);

                        if (viewModelCurrentEncryptionValue != null) {
                            // read binder.viewModel.currentEncryptionValue.getValue()
                            viewModelCurrentEncryptionValueValue = viewModelCurrentEncryptionValue.getValue();
                        }

                        // A null level becomes 0, which shows only fourIcon.
                        encryptionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentEncryptionValueValue);
                        // Unlike the power level these are exact matches, so at most one of the
                        // four fixed icons is shown.
                        boolean encryptionValueIs50 = (encryptionValue) == (50);
                        boolean encryptionValueIs100 = (encryptionValue) == (100);
                        boolean encryptionValueIs10 = (encryptionValue) == (10);
                        encryptionValueNot100 = (encryptionValue) != (100);
                        boolean encryptionValueIs0 = (encryptionValue) == (0);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(encryptionValueIs50) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(encryptionValueIs100) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(encryptionValueIs10) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(encryptionValueNot100) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(encryptionValueIs0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        encryptionValue50Visibility = (encryptionValueIs50) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        encryptionValue100Visibility = (encryptionValueIs100) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        encryptionValue10Visibility = (encryptionValueIs10) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        encryptionValue0Visibility = (encryptionValueIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                }
        }
        // Click wiring runs on the listener bit or a full pass; with a null listener this block is
        // skipped, listenerOnClick stays null and the containers below have their click listeners
        // cleared.
        if ((dirtyFlags & 0x18L) != 0 && listener != null) {
            // the click holder is created once and reused
            ClickListenerHolder holder = clickListenerHolder;
            if (holder == null) {
                holder = new ClickListenerHolder();
                clickListenerHolder = holder;
            }
            // setValue puts the listener into the same holder, so the views keep one
            // OnClickListener object across passes.
            listenerOnClick = holder.setValue(listener);
        }
        // Evaluated only on the branch where the level is not 100, like a short-circuit chain; on
        // the other branch it stays false and is then never read.
        if ((dirtyFlags & 0x1000000L) != 0) {
            encryptionValueNot50 = (encryptionValue) != (50);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            currentValueNot50 = (currentValue) != (50);
        }
        // For example a power level of 100 yields false here without reading currentValueNot50.
        if ((dirtyFlags & 0x15L) != 0) {
            // read (currentValue != 100) ? (currentValue != 50) : false
            currentValueNot100Not50 = currentValueNot100 ? currentValueNot50 : false;
            if((dirtyFlags & 0x15L) != 0) {
                if(currentValueNot100Not50) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read (currentEncryptionValue != 100) ? (currentEncryptionValue != 50) : false
            encryptionValueNot100Not50 = encryptionValueNot100 ? encryptionValueNot50 : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(encryptionValueNot100Not50) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Each later link of a chain is computed only when the previous link was true, as recorded
        // in the local bits 0x400000000 and 0x100.
        if ((dirtyFlags & 0x400000000L) != 0) {
            encryptionValueNot10 = (encryptionValue) != (10);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            currentValueNot10 = (currentValue) != (10);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            currentValueNot100Not50Not10 = currentValueNot100Not50 ? currentValueNot10 : false;
            if((dirtyFlags & 0x15L) != 0) {
                if(currentValueNot100Not50Not10) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            encryptionValueNot100Not50Not10 = encryptionValueNot100Not50 ? encryptionValueNot10 : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(encryptionValueNot100Not50Not10) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Same rule for the last link: the comparison with 0 runs only when the level already
        // differs from 100, 50 and 10.
        if ((dirtyFlags & 0x40000000L) != 0) {
            encryptionValueNot0 = (encryptionValue) != (0);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            currentValueNot0 = (currentValue) != (0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // the "other" entry is shown when the value is none of 100, 50, 10 and 0
            boolean currentValueOther = currentValueNot100Not50Not10 ? currentValueNot0 : false;
            if((dirtyFlags & 0x15L) != 0) {
                if(currentValueOther) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Worked example: 25 passes every link, so the other row shows together with rows four
            // and three; -5 also shows the other row but hides row four, since it is below 0.
            currentValueOtherVisibility = (currentValueOther) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Together with the exact matches above, this makes exactly one icon visible for any
            // level; for example 7 shows only otherIcon.
            boolean encryptionValueOther = encryptionValueNot100Not50Not10 ? encryptionValueNot0 : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(encryptionValueOther) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            encryptionValueOtherVisibility = (encryptionValueOther) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Containers and dividers are shown and hidden in pairs for each fixed row; otherContainer
        // has no divider set here.
        if ((dirtyFlags & 0x15L) != 0) {
            this.fourDivider.setVisibility((currentValueAtLeast0Visibility));
            this.fourContainer.setVisibility((currentValueAtLeast0Visibility));
            this.oneDivider.setVisibility((currentValue100Visibility));
            this.oneContainer.setVisibility((currentValue100Visibility));
            this.otherContainer.setVisibility((currentValueOtherVisibility));
            this.threeDivider.setVisibility((currentValueAtLeast10Visibility));
            this.threeContainer.setVisibility((currentValueAtLeast10Visibility));
            this.twoDivider.setVisibility((currentValueAtLeast50Visibility));
            this.twoContainer.setVisibility((currentValueAtLeast50Visibility));
        }
        // Only icons change here, so an encryption change leaves row visibility untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            this.fourIcon.setVisibility((encryptionValue0Visibility));
            this.oneIcon.setVisibility((encryptionValue100Visibility));
            this.otherIcon.setVisibility((encryptionValueOtherVisibility));
            this.threeIcon.setVisibility((encryptionValue10Visibility));
            this.twoIcon.setVisibility((encryptionValue50Visibility));
        }
        // otherContainer is not given the listener, so only the four fixed rows react to clicks.
        if ((dirtyFlags & 0x18L) != 0) {
            this.fourContainer.setOnClickListener(listenerOnClick);
            this.oneContainer.setOnClickListener(listenerOnClick);
            this.threeContainer.setOnClickListener(listenerOnClick);
            this.twoContainer.setOnClickListener(listenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerHolder implements android.view.View.OnClickListener{
        /**
         * Replaced on each setValue; onClick reads whatever listener is current at click time.
         */
        public ViewClickListener listener;
        /**
         * Returns null for a null listener, so the views get their click handler cleared rather
         * than this holder installed.
         */
        public ClickListenerHolder setValue(ViewClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The app listener runs first, then the click is reported to the ASMProbeHelp tracker.
            listener.onClick(view);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(view, false);
            } catch (Throwable e) {
                // click tracking must not break the click itself
            }
        }
    }
}
