/*
 * Binds the login start screen: an org name field with two-way binding to the home server model, a
 * search result list and a searching hint that follow the start model, and one click listener
 * shared by the buttons, root and hint. Setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings snapshots the bits and updates only the views whose inputs
 * changed. Bits 0x1 to 0x8 are the four observed fields, 0x10 the home server model, 0x20 the
 * listener, 0x40 the start model and 0x80 a full invalidate. Text typed into etOrgName flows back
 * through orgNameCallback into the same LiveData that executeBindings reads.
 */
package app.login.databinding;

import ai.ralnerel.eachchat.android.base.ui.view.MaxHeightRecyclerView;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.base.ViewClickListener;
import app.core.BindingVariables;
import app.core.IdRes;
import app.core.StringRes;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class LoginStartBinding extends AbstractLoginStartBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 6 to 8 so mapBindings can
        // find them; the constructor passes them on but leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.iv_login_logo, 6);
        sViewsWithIds.put(IdRes.tv_login_title, 7);
        sViewsWithIds.put(IdRes.tv_home_server_text_title, 8);
    }
    // listeners
    public ClickHandler clickHandler;
    // Inverse Binding Event Handlers
    public InverseBindingListener orgNameCallback = new OrgNameCallback(this);

    public LoginStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LoginStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 observable slots: 0 loadingVisibility, 1 org name LiveData, 2 emptyVisibility, 3
        // loading9, matching onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditTextWithDel) bindings[1]
            , (ImageView) bindings[6]
            , (MaxHeightRecyclerView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the tags on views found by tag and then tags the root; invalidateAll sets 0x80 so
        // the first pass binds every view and attaches the text watcher.
        this.btnLogin.setTag(null);
        this.btnSignup.setTag(null);
        this.etOrgName.setTag(null);
        this.listOrgSearch.setTag(null);
        this.rootLoginStart.setTag(null);
        this.tvSearching.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask and alone gates the text watcher setup.
                mDirtyFlags = 0x80L;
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
        // viewModel, listener and model ids go to their setters; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setHomeServerVm((app.login.viewmodel.LoginViewModel2) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else if (BindingVariables.model == variableId) {
            setLoginStartVm((app.login.viewmodel.LoginStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeServerVm(@Nullable app.login.viewmodel.LoginViewModel2 HomeServerVm) {
        this.homeServerVm = HomeServerVm;
        synchronized(this) {
            // 0x10 is only in mask 0x92, so a new home server model rereads only the org name.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable app.base.ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x20 is only in mask 0xa0, so a new listener rebinds only the four click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    @Override
    public void setLoginStartVm(@Nullable app.login.viewmodel.LoginStartViewModel LoginStartVm) {
        this.loginStartVm = LoginStartVm;
        synchronized(this) {
            // 0x40 is in masks 0xc1, 0xc4 and 0xc8, so a new start model rereads the list
            // visibility, the hint visibility and the hint text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those given to updateRegistration and updateLiveDataRegistration in
        // executeBindings; true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginStartOrgSearchVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeOrgName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginStartSearchingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLoginStartSearching((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginStartOrgSearchVisible(ObservableInt LoginStartOrgSearchVisible, int fieldId) {
        // Each handler reacts only to BindingVariables.all and differs only in its bit: 0x1 here,
        // then 0x2, 0x4 and 0x8.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrgName(MutableLiveData<String> OrgName, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginStartSearchingVisible(ObservableInt LoginStartSearchingVisible, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginStartSearching(MutableLiveData<Boolean> LoginStartSearching, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt loginStartOrgSearchVisible = null;
        MutableLiveData<java.lang.String> homeServerVm2OrgName = null;
        androidx.databinding.ObservableInt loginStartSearchingVisible = null;
        int loginStartOrgSearchVisibleGet = 0;
        app.base.ViewClickListener listener = this.listener;
        int loginStartSearchingVisibleGet = 0;
        java.lang.String stringValueOfHomeServerVm2OrgName = null;
        java.lang.String loginStartSearchingIfLoginStartSearchingGetThenResourcesGetStringStringSearchingTipsResourcesGetStringStringSearchNoResultString = null;
        app.login.viewmodel.LoginStartViewModel loginStartVm = this.loginStartVm;
        MutableLiveData<java.lang.Boolean> loginStartSearching = null;
        java.lang.Boolean loginStartSearchingGetValue = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        boolean loginStartSearchingGetValueViewDataBindingSafeUnboxLoginStartSearchingGetValue = false;
        app.login.viewmodel.LoginViewModel2 homeServerVm = this.homeServerVm;

        // 0xc1 means invalidate, start model or loadingVisibility change. Registration is redone
        // so slot 0 follows the current model's ObservableInt; with no model the list visibility
        // is set to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (loginStartVm != null) {
                // read loginStartVm.loadingVisibility
                loginStartOrgSearchVisible = loginStartVm.getLoadingVisibility();
            }
            updateRegistration(0, loginStartOrgSearchVisible);


            if (loginStartOrgSearchVisible != null) {
                // read loginStartVm.loadingVisibility.get()
                loginStartOrgSearchVisibleGet = loginStartOrgSearchVisible.get();
            }
        }
        // 0x92 means invalidate, home server model or org name change; a null model or LiveData
        // sets the field text from null.
        if ((dirtyFlags & 0x92L) != 0) {

            if (homeServerVm != null) {
                // read homeServerVm.orgNameLiveData
                homeServerVm2OrgName = homeServerVm.getOrgNameLiveData();
            }
            updateLiveDataRegistration(1, homeServerVm2OrgName);


            if (homeServerVm2OrgName != null) {
                // read homeServerVm.orgNameLiveData.getValue()
                stringValueOfHomeServerVm2OrgName = homeServerVm2OrgName.getValue();
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                // One ClickHandler is reused; with a null listener nothing is wrapped and the
                // views lose their click listener.
                if (listener != null) {
                    // read listener::onClick
                    this.clickHandler = clickHandler == null ? new ClickHandler() : clickHandler;
                    androidViewViewOnClickListener = clickHandler.setListener(listener);
                }
        }
        // Same pattern for emptyVisibility in slot 2; with no model the hint visibility is also 0,
        // that is VISIBLE.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (loginStartVm != null) {
                    // read loginStartVm.emptyVisibility
                    loginStartSearchingVisible = loginStartVm.getEmptyVisibility();
                }
                updateRegistration(2, loginStartSearchingVisible);


                if (loginStartSearchingVisible != null) {
                    // read loginStartVm.emptyVisibility.get()
                    loginStartSearchingVisibleGet = loginStartSearchingVisible.get();
                }
        }
        // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value shows
        // search_org_no_result; only true shows searching_tips.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (loginStartVm != null) {
                    // read loginStartVm.loading9
                    loginStartSearching = loginStartVm.getLoading9();
                }
                updateLiveDataRegistration(3, loginStartSearching);


                if (loginStartSearching != null) {
                    // read loginStartVm.loading9.getValue()
                    loginStartSearchingGetValue = loginStartSearching.getValue();
                }
                // read ViewDataBinding.safeUnbox(loginStartVm.loading9.getValue())
                loginStartSearchingGetValueViewDataBindingSafeUnboxLoginStartSearchingGetValue = ViewDataBinding.safeUnbox(loginStartSearchingGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(loginStartSearchingGetValueViewDataBindingSafeUnboxLoginStartSearchingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(loginStartVm.loading9.getValue()) ? tvSearching.getResources().getString(StringRes.searching_tips) : tvSearching.getResources().getString(StringRes.search_org_no_result)
                loginStartSearchingIfLoginStartSearchingGetThenResourcesGetStringStringSearchingTipsResourcesGetStringStringSearchNoResultString = ((loginStartSearchingGetValueViewDataBindingSafeUnboxLoginStartSearchingGetValue) ? (tvSearching.getResources().getString(StringRes.searching_tips)) : (tvSearching.getResources().getString(StringRes.search_org_no_result)));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnLogin.setOnClickListener(androidViewViewOnClickListener);
            this.btnSignup.setOnClickListener(androidViewViewOnClickListener);
            this.rootLoginStart.setOnClickListener(androidViewViewOnClickListener);
            this.tvSearching.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // the value echoed back after orgNameCallback writes it does not fire the watcher
            // again.
            TextViewBindingAdapter.setText(this.etOrgName, stringValueOfHomeServerVm2OrgName);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The before, on and after callbacks are null, leaving only the inverse listener,
            // which fires after each edit.
            TextViewBindingAdapter.setTextWatcher(this.etOrgName, null, null, null, orgNameCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.listOrgSearch.setVisibility(loginStartOrgSearchVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvSearching, loginStartSearchingIfLoginStartSearchingGetThenResourcesGetStringStringSearchingTipsResourcesGetStringStringSearchNoResultString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvSearching.setVisibility(loginStartSearchingVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        public ViewClickListener value;
        public ClickHandler setListener( ViewClickListener value) {
            this.value = value;
            // A null listener yields null, so this handler is never attached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Tracking runs after the listener and cannot throw out of onClick; a listener
            // exception skips it.
            this.value.onClick(arg0);
try {
ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
} catch (Throwable t) {}
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
