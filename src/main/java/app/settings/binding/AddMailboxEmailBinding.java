/*
 * Binds the add-mailbox layout to an EmailSettingViewModel and a ViewClickListener, with two-way
 * text binding. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later swaps the bits out under the lock and refreshes just the views whose bits
 * are set. The email text flows from the view model's email LiveData into etMailbox, and user
 * edits flow back through emailCallback, a MailboxEmailCallback. One cached MailboxClickHandler
 * wraps the listener for both btnAdd and the root layout.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class AddMailboxEmailBinding extends AddMailboxBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by resource id; the value is the slot they take in
        // the bindings array, so slots 3 to 6 must match the casts in the three-argument
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 3);
        sViewsWithIds.put(ResourceIds.line_container, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
        sViewsWithIds.put(ResourceIds.tv_subtitle, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    // listeners
    public AddMailboxEmailBinding.MailboxClickHandler clickHandler;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener emailCallback = new MailboxEmailCallback(this);

    public AddMailboxEmailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        // Fills a seven-slot array; slots 0 to 2 are the tagged views whose tags are cleared
        // below, and slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AddMailboxEmailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // Passes 1 as localFieldCount because exactly one observable, the email LiveData in slot
        // 0, is registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel) bindings[1]
            , (android.view.View) bindings[4]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
        );
        this.btnAdd.setTag(null);
        this.etMailbox.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which also installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone selects every block in executeBindings,
                // because both masks 0xb and 0xc include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or LiveData change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout does not take that variable.
        if (FlagConstants.SecondSlot == variableId) {
            setViewModel((app.usercenter.accounts.threepid.email.EmailSettingViewModel) variable);
        }
        else if (FlagConstants.ThirdSlot == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final app.usercenter.accounts.threepid.email.EmailSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the text block (mask 0xb), so the bind re-reads the new model's email
            // LiveData but leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FlagConstants.SecondSlot);
        super.requestRebind();
    }
    public void setListener(@Nullable final app.base.ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 only matches the click-listener blocks (mask 0xc), so changing the listener
            // never resets the typed text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmailValue(androidx.lifecycle.MutableLiveData<String> EmailValue, int fieldId) {
        // Only a change reported with id FlagConstants.FirstSlot marks bit 0x1; returning true
        // lets the base class schedule a rebind, false drops the event.
        if (fieldId == FlagConstants.FirstSlot) {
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
            // Reading and clearing the flags in one locked step means a change arriving while
            // views are being updated sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> viewModelEmailValue = null;
        app.usercenter.accounts.threepid.email.EmailSettingViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmailValueGet = null;
        android.view.View.OnClickListener javaLangObjectNullListener = null;
        app.base.ViewClickListener listener = this.listener;
        AddMailboxEmailBinding.MailboxClickHandler javaLangObjectNullClickHandler1 = clickHandler;

        // 0xb = email value 0x1 | view model 0x2 | invalidate 0x8. Example: after setViewModel
        // only 0x2 is set; 0x2 & 0xb = 0x2 runs this block, while 0x2 & 0xc = 0 skips the listener
        // blocks.
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.emailValue
            if (viewModel != null) {
                viewModelEmailValue = viewModel.getEmailAccount();
            }
            // Registers slot 0 even when the model or its LiveData is null, so observation follows
            // the current LiveData and a null value ends the old observation.
            updateLiveDataRegistration(0, viewModelEmailValue);


            if ((viewModelEmailValue) != null) {
                // read viewModel.emailValue.get()
                viewModelEmailValueGet = viewModelEmailValue.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (listener != null) {
                // The handler is created once and reused; withListener only swaps the wrapped
                // listener. With a null listener this block is skipped and both views below get a
                // null click listener.
                if (javaLangObjectNullClickHandler1 == null) {
                    javaLangObjectNullClickHandler1 = new AddMailboxEmailBinding.MailboxClickHandler();
                    clickHandler = javaLangObjectNullClickHandler1;
                }
                javaLangObjectNullListener = javaLangObjectNullClickHandler1.withListener(listener);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.btnAdd.setOnClickListener(javaLangObjectNullListener);
                this.layout.setOnClickListener(javaLangObjectNullListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // With a null model or LiveData the value stays null, which empties the field.
                TextViewBindingAdapter.setText(this.etMailbox, viewModelEmailValueGet);
        }
        // Runs only on a full invalidation. On the first bind it comes after setText, so the
        // initial text push does not echo back through emailCallback into the view model.
        if ((dirtyFlags & 0x8L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.etMailbox, null, null, null, emailCallback);
        }
    }
    // Listener Stub Implementations
    public static class MailboxClickHandler implements android.view.View.OnClickListener{
        public app.base.ViewClickListener listener;
        /**
         * Returns null instead of the handler when given null, so callers install no click
         * listener at all.
         */
        public AddMailboxEmailBinding.MailboxClickHandler withListener(final app.base.ViewClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs before the tracking call, so an exception from the listener propagates and
            // tracking is skipped.
            this.listener.onClick(arg0);
            // analytics click tracking; failures are ignored
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.emailValue
        0x2L: viewModel
        0x4L: listener
        0x8L: invalidate all
    */
}
