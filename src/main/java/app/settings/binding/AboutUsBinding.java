/*
 * Binds the about page layout to a view model and a click listener. It shows the current version
 * name as text, shows or hides the new-version hint based on an update result, and sends clicks on
 * seven views to one listener. Setters and LiveData callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes a snapshot of those bits and updates only the views
 * whose inputs changed. The two LiveData values are observed through local field slots 0 and 1,
 * which onFieldChange maps back to their dirty bits, and one cached ClickListenerWrapper serves
 * every clickable view.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

/**
 * Extends AppVersionBinding, which receives the view references through the constructor below and
 * holds the inherited mViewModel and mListener fields read here.
 */
public class AboutUsBinding extends AppVersionBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views reached only by id to fixed slots 10 to 17 of the bindings
     * array. The second constructor reads those slots by the same numbers, so the two must stay in
     * step.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.title_bar, 10);
        sViewsWithIds.put(ResourceIds.line_application_info, 11);
        sViewsWithIds.put(ResourceIds.line_version, 12);
        sViewsWithIds.put(ResourceIds.line_version_update_top, 13);
        sViewsWithIds.put(ResourceIds.line_version_update, 14);
        sViewsWithIds.put(ResourceIds.line_user_agreements, 15);
        sViewsWithIds.put(ResourceIds.line_privacy_policy, 16);
        sViewsWithIds.put(ResourceIds.line_open_source_authority, 17);
    }

    // views
    public final ConstraintLayout mboundView0;
    /**
     * Pending-work bits: 0x1 means the version name LiveData changed, 0x2 the update LiveData
     * changed, 0x4 the view model was set, 0x8 the listener was set and 0x10 a full refresh. Every
     * access after construction is inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array at 18, one slot for each index 0 to 17 that the constructor
        // below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public AboutUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots and matches the two LiveData registrations
        // in executeBindings. Each cast depends on its slot holding a view of that type; index 0
        // is the root ConstraintLayout.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (android.widget.RelativeLayout) bindings[2]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Resets the tags of the bound views to null once mapping has located them.
        this.versionUpdateLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionRelativeLayout.setTag(null);
        this.applicationInfoText.setTag(null);
        this.currentVersionText.setTag(null);
        this.newVersionText.setTag(null);
        this.openSourceAuthorityText.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.thirdPartyText.setTag(null);
        this.userAgreementsText.setTag(null);
        // Ties this binding to the root view so that it can later be found from that view.
        setRootTag(root);
        // Starts with the full-refresh bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 appears in every view-updating mask (0x15,
            // 0x16, 0x18) and so covers everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows the variable was not taken. A wrong
        // type for a known id throws ClassCastException at the cast.
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((app.usercenter.settings.about.AboutViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.usercenter.settings.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read and re-observe both LiveData objects from the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }
    public void setListener(app.base.ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 alone causes only the click handlers to be rebound, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot numbers given to updateLiveDataRegistration: 0 is the
        // version name and 1 is the update result. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNewVersion((androidx.lifecycle.MutableLiveData<VersionUpdateResult>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersionName, int fieldId) {
        // Only a change reported for FirstSlot marks the version name dirty. Returning true tells
        // the caller that a rebind is needed.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNewVersion(androidx.lifecycle.MutableLiveData<VersionUpdateResult> VmNewVersion, int fieldId) {
        // Follows the same rule as the version name, but sets 0x2 so that only the new-version
        // visibility is recomputed.
        if (fieldId == FlagConstants.FirstSlot) {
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
        // Reads and clears the bits in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutUsVmVersionNameVmValue = null;
        app.base.ViewClickListener aboutUsListener = mListener;
        app.usercenter.settings.about.AboutViewModel aboutUsViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<VersionUpdateResult> aboutUsViewModelNewVersion = null;
        VersionUpdateResult aboutUsViewModelVersionUpdateValue = null;
        boolean aboutUsViewModelVersionUpdateValueIsNewerThanCurrentGetRootGetContext = false;
        boolean javaLangObjectNull = false;
        int aboutUsViewModelNewVersionIntVisibilityVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> aboutUsViewModelVersionName = null;
        View.OnClickListener aboutUsListenerOnClick = null;

        // 0x15 covers a version name change, a view model change or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {

                if (aboutUsViewModel != null) {
                    // read aboutUsViewModel.getVersionName()
                    aboutUsViewModelVersionName = aboutUsViewModel.getVersionName();
                }
            // Re-points observation slot 0 at the current LiveData even when it is null, so a
            // replaced view model stops feeding this binding.
            updateLiveDataRegistration(0, aboutUsViewModelVersionName);


                if (aboutUsViewModelVersionName != null) {
                    aboutUsVmVersionNameVmValue = aboutUsViewModelVersionName.getValue();
                }
        }
        // 0x16 covers an update result change, a view model change or a full refresh.
        if ((dirtyFlags & 0x16L) != 0) {

                if (aboutUsViewModel != null) {
                    // read aboutUsViewModel.getVersionUpdate()
                    aboutUsViewModelNewVersion = aboutUsViewModel.getVersionUpdate();
                }
            updateLiveDataRegistration(1, aboutUsViewModelNewVersion);


                if (aboutUsViewModelNewVersion != null) {
                    aboutUsViewModelVersionUpdateValue = aboutUsViewModelNewVersion.getValue();
                }


                // Whether the result is null decides which local bit, 0x40 or 0x20, is added. Only
                // 0x20 leads to the isNewerThanCurrent call below, which needs a non-null value
                // and the root view's Context.
                javaLangObjectNull = (aboutUsViewModelVersionUpdateValue) == (null);
            if((dirtyFlags & 0x16L) != 0) {
                if(javaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The wrapper is made only when a listener exists. With a null listener,
        // aboutUsListenerOnClick stays null and the views below lose their click handlers.
        if ((dirtyFlags & 0x18L) != 0 && aboutUsListener != null) {
            ClickListenerWrapper clickListenerWrapper = mClickListenerCache;
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new ClickListenerWrapper();
                mClickListenerCache = clickListenerWrapper;
            }
            aboutUsListenerOnClick = clickListenerWrapper.setListener(aboutUsListener);
        }

        // Example: a non-null result whose isNewerThanCurrent returns true leaves the variable
        // false after the negation, so the hint becomes VISIBLE. A false return gives true, so the
        // hint becomes GONE.
        if ((dirtyFlags & 0x20L) != 0) {

                if (aboutUsViewModelVersionUpdateValue != null) {
                    // read aboutUsViewModel.getVersionUpdate().getValue().isNewerThanCurrent(getRoot().getContext())
                    aboutUsViewModelVersionUpdateValueIsNewerThanCurrentGetRootGetContext = aboutUsViewModelVersionUpdateValue.isNewerThanCurrent(getRoot().getContext());
                }


                // read (!aboutUsViewModel.getVersionUpdate().getValue().isNewerThanCurrent(getRoot().getContext()))
                aboutUsViewModelVersionUpdateValueIsNewerThanCurrentGetRootGetContext = !aboutUsViewModelVersionUpdateValueIsNewerThanCurrentGetRootGetContext;
        }
        if((dirtyFlags & 0x16L) != 0) {
            // the new version hint is hidden without an update result or when it is not newer
            boolean hideNewVersion = javaLangObjectNull ? true : aboutUsViewModelVersionUpdateValueIsNewerThanCurrentGetRootGetContext;
            if((dirtyFlags & 0x16L) != 0) {
                // Records the chosen branch as 0x100 or 0x80 in the local copy only; mDirtyFlags
                // is not touched.
                if(hideNewVersion) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            aboutUsViewModelNewVersionIntVisibilityVISIBLEGONE = ((hideNewVersion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs on a listener change or a full refresh. A null value removes the handlers from all
        // seven views.
        if ((dirtyFlags & 0x18L) != 0) {
            this.versionUpdateLayout.setOnClickListener(aboutUsListenerOnClick);
            this.versionRelativeLayout.setOnClickListener(aboutUsListenerOnClick);
            this.applicationInfoText.setOnClickListener(aboutUsListenerOnClick);
            this.openSourceAuthorityText.setOnClickListener(aboutUsListenerOnClick);
            this.privacyPolicyText.setOnClickListener(aboutUsListenerOnClick);
            this.thirdPartyText.setOnClickListener(aboutUsListenerOnClick);
            this.userAgreementsText.setOnClickListener(aboutUsListenerOnClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Shows the version name, or clears the text when the view model, its LiveData or the
            // value is null.
            TextViewBindingAdapter.setText(this.currentVersionText, aboutUsVmVersionNameVmValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.newVersionText.setVisibility(aboutUsViewModelNewVersionIntVisibilityVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * The listener that each click is forwarded to; it is replaced on every bind that has a
         * listener.
         */
        public app.base.ViewClickListener mListener;

        public ClickListenerWrapper setListener(app.base.ViewClickListener listener) {
            this.mListener = listener;
            // Returning null for a null listener lets callers install no handler at all, rather
            // than a wrapper with nothing to call.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click first, then reports it to the analytics probe. Any Throwable from
            // the probe is swallowed so that tracking cannot break the click.
            this.mListener.onClick(arg0);

            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable throwable) {
            }
        }
    }
    /**
     * Kept across passes so that binding a new listener reuses one wrapper object.
     */
    public ClickListenerWrapper mClickListenerCache;
}
