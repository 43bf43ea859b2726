/*
 * Binds a contact detail layout to a ContactInfoViewModel and a ViewClickListener using the
 * dirty-flag cycle of Android data binding. setVm, setListener and the observed LiveData each set
 * a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and clears the bits,
 * then updates only the views whose inputs changed. The view model's contactsDisplay LiveData is
 * observed as local field 0, so its new values reach onFieldChange and mark the texts dirty. One
 * reused ContactDetailClickListener forwards clicks from eight views to the listener and reports
 * each click to a tracking helper.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.StringIds;
import app.binding.ViewIds;
import app.contact.info.ContactInfoViewModel;

public class ContactInfoBindingImpl extends ContactDetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that only need a reference to their slots in the bindings
     * array; slots 0 to 11 are not listed here and are located by mapBindings through binding tags
     * in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.tv_error_hint, 12);
        sViewsWithIds.put(ResourceIds.scrollView, 13);
        sViewsWithIds.put(ResourceIds.tv_user_name, 14);
        sViewsWithIds.put(ResourceIds.layout_user_name, 15);
        sViewsWithIds.put(ResourceIds.tv_signature_title, 16);
        sViewsWithIds.put(ResourceIds.layout_department, 17);
        sViewsWithIds.put(ResourceIds.layout_company, 18);
        sViewsWithIds.put(ResourceIds.tv_company_title, 19);
        sViewsWithIds.put(ResourceIds.tv_company, 20);
        sViewsWithIds.put(ResourceIds.divider_title, 21);
        sViewsWithIds.put(ResourceIds.layout_user_title, 22);
        sViewsWithIds.put(ResourceIds.tv_user_title_title, 23);
        sViewsWithIds.put(ResourceIds.tv_occupation, 24);
        sViewsWithIds.put(ResourceIds.divider_region, 25);
        sViewsWithIds.put(ResourceIds.layout_region, 26);
        sViewsWithIds.put(ResourceIds.tv_region_title, 27);
        sViewsWithIds.put(ResourceIds.tv_region, 28);
        sViewsWithIds.put(ResourceIds.layout_mobile_email, 29);
        sViewsWithIds.put(ResourceIds.tv_mobile_title, 30);
        sViewsWithIds.put(ResourceIds.tv_mobile, 31);
        sViewsWithIds.put(ResourceIds.tv_telephone_title, 32);
        sViewsWithIds.put(ResourceIds.tv_telephone, 33);
        sViewsWithIds.put(ResourceIds.divider_email, 34);
        sViewsWithIds.put(ResourceIds.tv_email_title, 35);
        sViewsWithIds.put(ResourceIds.tv_more_info, 36);
        sViewsWithIds.put(ResourceIds.view_bottom_btn_divider, 37);
        sViewsWithIds.put(ResourceIds.divider_btn_voip, 38);
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public ContactDetailClickListener clickListener2;

    /**
     * mapBindings walks the root once and fills 39 slots, indices 0 to 38, which the next
     * constructor casts to each view type.
     */
    public ContactInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ContactInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, the contactsDisplay LiveData. Each cast
        // must match the view found at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[37]
            );
        // Views located through binding tags have those tags reset to null now that the binding
        // holds direct references.
        this.btnSendMessage.setTag(null);
        this.btnVoiceVideoCall.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutMobile.setTag(null);
        this.layoutMoreInfo.setTag(null);
        this.layoutTelephone.setTag(null);
        this.titleBar.setTag(null);
        this.tvEmail.setTag(null);
        this.tvSignatureInfo.setTag(null);
        this.tvUserTitle.setTag(null);
        // Slot 0 is the layout root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind so the title, texts and listeners are set before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, the bit that both group masks in
                // executeBindings contain (0xb and 0xc), so one pass refreshes the title, the
                // texts and the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit means executeBindings still has work; the read uses the same
        // lock as the setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // STATE_SUCCESS carries the view model and STATE_ERROR the click listener; any other id
        // returns false so the caller knows it was not accepted.
        boolean variableSet = true;
        if (ViewIds.STATE_SUCCESS == variableId) {
            setVm((ContactInfoViewModel) variable);
        }
        else if (ViewIds.STATE_ERROR == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ContactInfoViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read contactsDisplay from the new vm, which also
            // moves the LiveData observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.STATE_SUCCESS);
        super.requestRebind();
    }
    public void setListener(app.base.ViewClickListener Listener) {
        this.clickListener = Listener;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0xc mask, so a listener change re-wires clicks without
            // recomputing the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the contactsDisplay LiveData registered in executeBindings; there is no other
        // local field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((androidx.lifecycle.LiveData<ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(androidx.lifecycle.LiveData<ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean> Vm, int fieldId) {
        // Only a STATE_IDLE change sets bit 0x1; returning true lets data binding schedule a
        // rebind, while other field ids are ignored.
        if (fieldId == ViewIds.STATE_IDLE) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContactsDisplayMatrixId = null;
        ContactInfoViewModel vm = this.vm;
        android.view.View.OnClickListener clickListenerImpl = null;
        ViewClickListener listener = this.clickListener;
        java.lang.String vmContactsDisplayUserName = null;
        java.lang.String userNameText = null;
        LiveData<ContactsDisplayBean> vmContactsDisplay = null;
        boolean vmContactsDisplayNotNull = false;
        java.lang.String matrixIdText = null;
        ContactsDisplayBean vmContactsDisplayGetValue = null;

        // 0xb groups the LiveData bit, the vm bit and the full-rebind bit, the inputs that can
        // change which contact is shown.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                // read vm.contactsDisplay
                vmContactsDisplay = vm.getContactsDisplay();
            }
            // Runs even when vmContactsDisplay is null, so local field 0 follows the current vm's
            // LiveData; its changes come back through onFieldChange case 0.
            updateLiveDataRegistration(0, vmContactsDisplay);
            if (vmContactsDisplay != null) {
                // read vm.contactsDisplay.value
                vmContactsDisplayGetValue = vmContactsDisplay.getValue();
            }
            vmContactsDisplayNotNull = vmContactsDisplayGetValue != null;
            if ((dirtyFlags & 0xbL) != 0) {
                // The derived bits decide which getters run below: 0x20 and 0x80 request the name
                // and matrix id when a contact exists, 0x10 and 0x40 mark the empty case, in which
                // nothing is read. Example: setVm with a loaded contact leaves flags 0x2, which
                // passes 0xb and then becomes 0xa2, so both getters run.
                if (vmContactsDisplayNotNull) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
        }
        // Listener wiring runs on bit 0x4 or 0x8. With a null listener, clickListenerImpl stays
        // null and the calls below remove click handling from all eight views.
        if ((dirtyFlags & 0xcL) != 0 && listener != null) {
            ContactDetailClickListener clickListener = this.clickListener2;
            // The stub is created once and kept in clickListener2, so later listener changes only
            // swap its target.
            if (clickListener == null) {
                clickListener = new ContactDetailClickListener();
                this.clickListener2 = clickListener;
            }
            clickListenerImpl = clickListener.setListener(listener);
        }
        // The matrix id is read only when a contact exists; otherwise matrixIdText falls back to
        // the empty string below.
        if ((dirtyFlags & 0x80L) != 0 && vmContactsDisplayGetValue != null) {
            vmContactsDisplayMatrixId = vmContactsDisplayGetValue.getMatrixId();
        }
        if ((dirtyFlags & 0x20L) != 0 && vmContactsDisplayGetValue != null) {
            vmContactsDisplayUserName = vmContactsDisplayGetValue.getName();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // empty text while no contact is loaded
            userNameText = vmContactsDisplayNotNull ? vmContactsDisplayUserName : "";
            matrixIdText = vmContactsDisplayNotNull ? vmContactsDisplayMatrixId : "";
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSendMessage.setOnClickListener(clickListenerImpl);
            this.btnVoiceVideoCall.setOnClickListener(clickListenerImpl);
            this.ivUserAvatar.setOnClickListener(clickListenerImpl);
            this.layoutEmail.setOnClickListener(clickListenerImpl);
            this.layoutMobile.setOnClickListener(clickListenerImpl);
            this.layoutMoreInfo.setOnClickListener(clickListenerImpl);
            this.layoutTelephone.setOnClickListener(clickListenerImpl);
            this.tvEmail.setOnClickListener(clickListenerImpl);
        }
        // The title comes from a string resource and depends on no variable, so it is set only on
        // a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            TitleBar bar = this.titleBar;
            TitleBar.setTitle(bar, bar.getResources().getString(StringIds.matrix_user_info));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // tvSignatureInfo shows the contact name and tvUserTitle the matrix id; with no
            // contact loaded, both are set to empty strings.
            TextViewBindingAdapter.setText(this.tvSignatureInfo, userNameText);
            TextViewBindingAdapter.setText(this.tvUserTitle, matrixIdText);
        }
    }
    // Listener Stub Implementations
    public static class ContactDetailClickListener implements android.view.View.OnClickListener{
        /**
         * Receives every click; it is replaced each time the listener is re-wired.
         */
        public app.base.ViewClickListener value;
        /**
         * Returns null for a null listener, so the binding installs no click handler rather than
         * one whose target is null.
         */
        public ContactDetailClickListener setListener(app.base.ViewClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click first, then reports it to a tracking helper; any Throwable from
            // tracking is caught and dropped so it cannot disturb the click.
            this.value.onClick(arg0);
            try {
                com.analysys.allgro.plugin.ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
