/*
 * Binds a contact search layout in which the edit text shows the view model's search keyword
 * LiveData and the cancel text view forwards clicks to a ViewClickListener variable. Dirty bits
 * split the work: 1 is a keyword value change, 2 a new view model, 4 a new listener and 8 a full
 * refresh. executeBindings snapshots and clears the bits under the instance lock. It then uses
 * mask 0xb (bits 1, 2, 8) to re-read and show the keyword, mask 0xc (bits 4, 8) to reattach the
 * cancel handler, and bit 8 alone to install the text watcher. The LiveData is observed as local
 * field 0, and its changes come back through onFieldChange.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.contact.group.ContactsGroupListViewModel;

public class ContactSearchBinding extends SearchContactBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Only the result list needs an id entry, landing in slot 3; the root, edit text and
        // cancel view fill slots 0, 1 and 2.
        VIEW_ID_MAP.put(ResourceIds.list_group_searched, 3);
    }
    // listeners
    public ContactSearchBinding.SearchClickListener searchClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener keywordAttrChanged = new SearchKeywordCallback(this);
    // dirtyFlag
    public  long dirtyBits = -1L;

    public ContactSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the keyword LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (EditTextWithSearchAndDel) bindings[1], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.etSearch.setTag(null);
        this.rootCl.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Sets bit 8, so the first pass shows the keyword and attaches both the watcher and the
        // cancel handler.
        invalidateAll();
    }

    public ContactSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls inside both masks 0xb and 0xc and is the only bit that installs the text
            // watcher.
            dirtyBits = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids come from app.contact.BR; unknown ids return false.
        if (app.contact.BR.viewModel == variableId) {
            setViewModel((app.contact.group.ContactsGroupListViewModel) variable);
        }
        else if (app.contact.BR.clickListener == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactsGroupListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 lies in mask 0xb only, so a new view model re-registers the keyword LiveData
            // and resets the text while the cancel handler is left alone.
            dirtyBits |= 2;
        }
        notifyPropertyChanged(app.contact.BR.viewModel);
        super.requestRebind();
    }

    public void setListener(@Nullable ViewClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 4 lies only in mask 0xc, so a new listener rebinds the cancel click without
            // touching the edit text.
            dirtyBits |= 4;
        }
        notifyPropertyChanged(app.contact.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the keyword LiveData; no other slot exists.
                return onChangeVmKeyword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmKeyword(MutableLiveData<String> vmKeyword, int fieldId) {
        // Only notifications with fieldId ViewIds.STATE_IDLE count as a value change; returning
        // true tells the framework a rebind is needed.
        if (fieldId == ViewIds.STATE_IDLE) {
            synchronized(this) {
                dirtyBits |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        java.lang.String vmKeywordGetValue = null;
        app.base.ViewClickListener listener = null;
        // Read outside the lock, so it reflects whichever view model is set when the binding pass
        // runs.
        app.contact.group.ContactsGroupListViewModel vm = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;
        boolean androidViewViewOnClickListenerListenerNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmKeyword = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.getSearchKeyword();
                }
                // Runs even when vmKeyword is null, which drops the observer on the previous
                // LiveData; a new LiveData replaces the observation in slot 0.
                updateLiveDataRegistration(0, vmKeyword);


                if (vmKeyword != null) {
                    // read vm.keyword.getValue()
                    vmKeywordGetValue = vmKeyword.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // read listener
                listener = this.mListener;



                // read (listener) != (null)
                androidViewViewOnClickListenerListenerNull = (listener) != (null);
            if (androidViewViewOnClickListenerListenerNull) {


                if (listener != null) {
                    // read listener::withListener
                    ContactSearchBinding.SearchClickListener listenerWithListener = searchClickListener;

                    if (listenerWithListener == null) {
                        listenerWithListener = new ContactSearchBinding.SearchClickListener();
                        searchClickListener = listenerWithListener;   }

                    // The single SearchClickListener is reused and retargeted; a null listener
                    // leaves this handler null, so the cancel view's click handler is removed.
                    androidViewViewOnClickListenerListener = listenerWithListener.withListener(listener);
                } }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a keyword change sets bit 1; 1 & 0xb is nonzero, so the text is re-read and
            // set, while 1 & 0xc is zero, so the cancel handler is untouched.
            TextViewBindingAdapter.setText(this.etSearch, vmKeywordGetValue);
        }
        if ((dirtyFlags & 8L) != 0) {

            // Installed only on a full refresh; the watcher stays attached to etSearch between
            // passes.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, keywordAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvCancel.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements View.OnClickListener {
        public ViewClickListener listener;

        public ContactSearchBinding.SearchClickListener withListener(ViewClickListener listener) {
            this.listener = listener;
            // Returning null for a null target makes the cancel view lose its handler rather than
            // keep a wrapper with nothing to call.
            return  (listener == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The app listener runs first; any Throwable from the click-tracking call after it is
            // caught and ignored.
            this.listener.onClick(arg0);
            try {
                com.analysys.allgro.plugin.ASMProbeHelp.getInstance().trackViewOnClick(arg0,false);
            }catch (Throwable e){}

        }
    }
}
