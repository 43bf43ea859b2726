/*
 * Binds a code-entry screen. The text of a LiveData from the view model is shown in the code
 * field, and the OK button is enabled only when that text has exactly six characters. Clicks on
 * three buttons and on the root go to one listener, and each text change in the field is reported
 * to an InverseBindingListener. Setters and the LiveData callback set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes a snapshot of the bits and updates only what
 * changed. The text watcher is installed only on a full refresh.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

/**
 * Extends CodeVerifyBinding, which receives the views in its constructor and holds the inherited
 * mViewModel and mListener fields.
 */
public class VerifyCodeBinding extends CodeVerifyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of views reached only by id go to slots 5 to 7, which the constructor reads by the
        // same numbers.
        sViewsWithIds.put(ResourceIds.title_bar, 5);
        sViewsWithIds.put(ResourceIds.tv_title, 6);
        sViewsWithIds.put(ResourceIds.tv_subtitle, 7);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;

    // two-way binding listener of the code input
    public InverseBindingListener codeVmMsisdnCodeValueAttrChanged = new CodeVerifyInverseListener(this);
    /**
     * Pending bits: 0x1 means the code LiveData changed, 0x2 the view model was set, 0x4 the
     * listener was set and 0x8 a full refresh. They are accessed under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public VerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public VerifyCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which holds the code LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.CodeEditText) bindings[1]
                , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.cancelButton.setTag(null);
        this.okButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeEditText.setTag(null);
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings. It is also the only bit that installs
            // the text watcher, so that happens only on construction or an explicit invalidateAll.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two known ones returns false.
        boolean variableSet = true;
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((app.identity.switchmap.SharingViewModel) variable);
        } else if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.identity.switchmap.SharingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is part of mask 0xb, so a new view model causes its LiveData to be re-read
            // and re-observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }

    public void setListener(app.base.ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x4 only reinstalls the click handlers, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmMsisdnCodeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmMsisdnCodeValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsisdnCodeValue, int fieldId) {
        // Only a FirstSlot change marks the code text dirty; returning true asks for a rebind.
        if (fieldId == FlagConstants.FirstSlot) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msisdnCodeVmMsisdnCodeValueVmValue = null;
        int msisdnCodeVmMsisdnCodeValueVmValueLength = 0;
        boolean msisdnCodeValueLengthEquals6 = false;
        app.base.ViewClickListener aboutUsListener = mListener;
        app.identity.switchmap.SharingViewModel aboutUsViewModel = mViewModel;

        androidx.lifecycle.MutableLiveData<java.lang.String> aboutUsViewModelMessages = null;
        android.view.View.OnClickListener listenerOnClick = null;
        // 0xb covers a code change, a view model change or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

            if (aboutUsViewModel != null) {
                // read aboutUsViewModel.getMessages()
                aboutUsViewModelMessages = aboutUsViewModel.getMessages();
            }
            // Re-points slot 0 at the current LiveData, or at nothing when it is null.
            updateLiveDataRegistration(0, aboutUsViewModelMessages);


            if (aboutUsViewModelMessages != null) {
                msisdnCodeVmMsisdnCodeValueVmValue = aboutUsViewModelMessages.getValue();
            }

            // A null value counts as length 0. For example, "12345" gives 5 and a disabled OK
            // button, "123456" gives 6 and enables it, and a seven-character value disables it
            // again.
            if (msisdnCodeVmMsisdnCodeValueVmValue != null) {
                msisdnCodeVmMsisdnCodeValueVmValueLength = msisdnCodeVmMsisdnCodeValueVmValue.length();
            }


            // the code is complete with six characters
            msisdnCodeValueLengthEquals6 = msisdnCodeVmMsisdnCodeValueVmValueLength == 6;
        }
        // With a null listener, listenerOnClick stays null, so all four views lose their handlers.
        if ((dirtyFlags & 0xcL) != 0 && aboutUsListener != null) {
            ClickListenerWrapper clickListenerWrapper = mClickListenerCache;
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new ClickListenerWrapper();
                mClickListenerCache = clickListenerWrapper;
            }
            listenerOnClick = clickListenerWrapper.setListener(aboutUsListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cancelButton.setOnClickListener(listenerOnClick);
            this.okButton.setOnClickListener(listenerOnClick);
            this.resendButton.setOnClickListener(listenerOnClick);
            // The root container forwards its clicks to the same listener as the buttons.
            this.mRootContainer.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.okButton.setEnabled(msisdnCodeValueLengthEquals6);
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so an edit that comes back through the LiveData does not reset the field.
            TextViewBindingAdapter.setText(this.codeEditText, msisdnCodeVmMsisdnCodeValueVmValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three plain callbacks are null, so the adapter's watcher only reports each text
            // change to codeVmMsisdnCodeValueAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , codeVmMsisdnCodeValueAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public app.base.ViewClickListener mListener;

        public VerifyCodeBinding.ClickListenerWrapper setListener(app.base.ViewClickListener listener) {
            this.mListener = listener;
            // A null listener returns null, so no handler is installed without a listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, then reports it to the analytics probe, ignoring any Throwable
            // from the probe.
            this.mListener.onClick(arg0);

            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable throwable) {
            }
        }
    }
    /**
     * Reused across passes so that binding a new listener does not allocate a new wrapper.
     */
    public ClickListenerWrapper mClickListenerCache;
}
