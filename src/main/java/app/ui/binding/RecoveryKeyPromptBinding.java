/*
 * Binds the recovery-key prompt layout: a title bar whose title follows a LiveData on a
 * KeyBackupModel, plus copy and save text views that share one click handler. setViewModel and
 * setListener each set their own dirty bit and request a rebind. A change in the observed title
 * LiveData arrives through onFieldChange and sets another bit. executeBindings snapshots and
 * clears the bits, then re-reads the title only when the model, the title or everything is dirty,
 * and re-installs the click handler only when the listener or everything is dirty.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.ui.BR;
import app.attachment.ViewIds;
import app.auth.result.KeyBackupModel;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class RecoveryKeyPromptBinding extends RecoveryKeyPromptBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recovery key text view is found by id. The title bar, save and copy views in
        // slots 1 to 3 are located through their binding tags, which the constructor clears.
        sViewsWithIds.put(ViewIds.recovery_key_tv, 4);
    }
    // views
    public final LinearLayout rootLayout;
    public RecoveryPromptClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public RecoveryKeyPromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecoveryKeyPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the title LiveData at local field id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TitleBar) bindings[1]
        );
        this.copyTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveTv.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means invalidate all. It is part of both masks in executeBindings, so
                // the title and the click handler are both rebound.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((KeyBackupModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(KeyBackupModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, which forces the title LiveData to be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setListener(ViewClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x4 marks a new listener and affects only the click-handler block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title LiveData registered in executeBindings. Other slots are
                // unused and return false, so nothing is marked dirty.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        default: {
            return false;
        }
    }
}

    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only BR._all marks the title dirty with bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyBackupModel viewModel = mViewModel;
        ViewClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        RecoveryKeyPromptBinding.RecoveryPromptClickListener listenerJavaLangObjectNullFlag = null;
        // Mask 0xb covers the title, model and invalidate-all bits. For example, flags of 0x4
        // after only setListener skip this block and leave the title untouched.
        if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
            // Re-points observation slot 0 at the current title LiveData, or drops it when the
            // model is null, so later title changes set bit 0x1.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // Mask 0xc covers the listener and invalidate-all bits. A null listener leaves the handler
        // null, which clears the click handlers on copy and save.
        if ((dirtyFlags & 0xcL) != 0) {
        if (listener != null) {
                if (mClickListener == null) {
                    mClickListener = new RecoveryKeyPromptBinding.RecoveryPromptClickListener();
                }
                listenerJavaLangObjectNullFlag = mClickListener.setListener(listener);
                javaLangObjectNullListener = (listenerJavaLangObjectNullFlag == null) ? null : listenerJavaLangObjectNullFlag;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.copyTv.setOnClickListener(javaLangObjectNullListener);
            this.saveTv.setOnClickListener(javaLangObjectNullListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives null when there is no model, no LiveData or no value yet.
            TitleBar.setTitle(this.titleBar, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class RecoveryPromptClickListener implements android.view.View.OnClickListener{
        public ViewClickListener listener;

        public RecoveryPromptClickListener setListener(ViewClickListener listener) {
            this.listener = listener;
            return listener == null ? null :this;
        }

        @Override
        public void onClick(View arg0) {
        // Forwards the click, then reports it to the analytics probe, discarding any Throwable the
        // probe throws.
        this.listener.onClick(arg0); try { ASMProbeHelp.getInstance().trackViewOnClick(arg0,false); } catch (Throwable e) { } 
    }
}
}
