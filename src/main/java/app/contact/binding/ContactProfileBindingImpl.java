/*
 * Wires a contact profile layout to a ViewClickListener through the dirty-flag cycle of Android
 * data binding. setListener marks a bit and requests a rebind. executeBindings then installs one
 * reusable ProfileClickListener on the avatar and the more-info row. That listener forwards each
 * click to the ViewClickListener and reports it to a tracking helper. The view model setter only
 * stores its value, and with no observed fields, onFieldChange never triggers a rebind.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.contact.info.ContactInfoViewModel2;

public class ContactProfileBindingImpl extends ContactProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 23 are located by view id. Slots 0 to 2 hold the root, the avatar and the
     * more-info row, the three views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.title_bar, 3);
        sViewsWithIds.put(ResourceIds.title_bar_divider, 4);
        sViewsWithIds.put(ResourceIds.scrollView, 5);
        sViewsWithIds.put(ResourceIds.card_view_avatar, 6);
        sViewsWithIds.put(ResourceIds.tv_user_name, 7);
        sViewsWithIds.put(ResourceIds.tv_user_title, 8);
        sViewsWithIds.put(ResourceIds.ll_nickname, 9);
        sViewsWithIds.put(ResourceIds.ll_phone_number_list, 10);
        sViewsWithIds.put(ResourceIds.ll_email_list, 11);
        sViewsWithIds.put(ResourceIds.email_title, 12);
        sViewsWithIds.put(ResourceIds.ll_address_list, 13);
        sViewsWithIds.put(ResourceIds.address_title, 14);
        sViewsWithIds.put(ResourceIds.ll_about, 15);
        sViewsWithIds.put(ResourceIds.tv_about, 16);
        sViewsWithIds.put(ResourceIds.tv_more_info, 17);
        sViewsWithIds.put(ResourceIds.btn_send_message, 18);
        sViewsWithIds.put(ResourceIds.iv_send_message, 19);
        sViewsWithIds.put(ResourceIds.tv_send_message, 20);
        sViewsWithIds.put(ResourceIds.divider_voip, 21);
        sViewsWithIds.put(ResourceIds.btn_voice_video_call, 22);
        sViewsWithIds.put(ResourceIds.tv_voip_call, 23);
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public ProfileClickListener clickListener;

    public ContactProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 24 slots, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ContactProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are used. Each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            );
        this.ivUserAvatar.setTag(null);
        this.layoutMoreInfo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind and 0x2 is the listener. Assigning instead of ORing
                // drops any pending 0x2, but 0x4 alone already passes the 0x6 test.
                mDirtyFlags = 0x4L;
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
        // STATE_SUCCESS carries the view model and STATE_ERROR the listener; any other id returns
        // false.
        boolean variableSet = true;
        if (ViewIds.STATE_SUCCESS == variableId) {
            setVm((ContactInfoViewModel2) variable);
        }
        else if (ViewIds.STATE_ERROR == variableId) {
            setListener((app.base.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ContactInfoViewModel2 Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.viewModel = Vm;
    }
    public void setListener(app.base.ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 plus requestRebind schedules executeBindings, which re-wires both click
            // targets.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set during the bind start another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.base.ViewClickListener listener = this.listener;
        ContactProfileBindingImpl.ProfileClickListener clickListenerImpl = null;

        // 0x6 covers a listener change or a full rebind. Example: setListener(l) leaves 0x2, and
        // 0x2 & 0x6 = 0x2, so the cached stub gets l and is installed; setListener(null) leaves
        // clickListenerImpl null and removes both handlers.
        if ((dirtyFlags & 0x6L) != 0) {
                if (listener != null) {
                        // The stub is built once and reused on later rebinds, which only change
                        // its target.
                        clickListenerImpl = clickListener == null ? (clickListener = new ContactProfileBindingImpl.ProfileClickListener()) : clickListener;
                        clickListenerImpl = clickListenerImpl.setListener(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivUserAvatar.setOnClickListener(clickListenerImpl);
            this.layoutMoreInfo.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        public app.base.ViewClickListener value;
        public ContactProfileBindingImpl.ProfileClickListener setListener(app.base.ViewClickListener value) {
            this.value = value;
            // Returns null for a null listener, so no handler with a null target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click first, then reports it to a tracking helper; any Throwable from
            // tracking is caught and dropped.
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
