/*
 * Binds the add-contact edit layout. mapBindings walks the inflated root into a 22-slot array,
 * with sViewsWithIds placing id-tagged views at slots 2 to 21, and the constructor casts those
 * slots into the base class views plus the root LinearLayout at slot 0. State lives in
 * mDirtyFlags, a bit set guarded by synchronizing on this. invalidateAll and setClickListener set
 * bits and request a rebind; executeBindings later snapshots and clears them and, when bit 2 or 4
 * is set, wraps the handler in a reused click stub attached to tvMoreProperty.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;
import app.base.ViewClickListener;
import app.binding.ResourceIds;
import app.binding.ViewIds;
import app.contact.edit.ContactEditAddViewModelV2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class ContactEditAddBinding extends ContactEditBaseBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view resource id to its slot in the bindings array, and the slot
        // numbers must match the indices cast in the three-argument constructor. For example,
        // layout_company goes to slot 11, which is passed first to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 2);
        sViewsWithIds.put(ResourceIds.linear_layout, 3);
        sViewsWithIds.put(ResourceIds.layout_matrix_id, 4);
        sViewsWithIds.put(ResourceIds.layout_family_name, 5);
        sViewsWithIds.put(ResourceIds.layout_given_name, 6);
        sViewsWithIds.put(ResourceIds.layout_family_name_pinyin, 7);
        sViewsWithIds.put(ResourceIds.layout_middle_name_pinyin, 8);
        sViewsWithIds.put(ResourceIds.layout_name_pinyin, 9);
        sViewsWithIds.put(ResourceIds.layout_nick_name, 10);
        sViewsWithIds.put(ResourceIds.layout_company, 11);
        sViewsWithIds.put(ResourceIds.layout_department, 12);
        sViewsWithIds.put(ResourceIds.layout_user_title, 13);
        sViewsWithIds.put(ResourceIds.ll_phone_number_list, 14);
        sViewsWithIds.put(ResourceIds.ll_email_list, 15);
        sViewsWithIds.put(ResourceIds.ll_address, 16);
        sViewsWithIds.put(ResourceIds.ll_website_list, 17);
        sViewsWithIds.put(ResourceIds.ll_communication_tool_list, 18);
        sViewsWithIds.put(ResourceIds.ll_key_date, 19);
        sViewsWithIds.put(ResourceIds.layout_remark, 20);
        sViewsWithIds.put(ResourceIds.layout_label, 21);
    }
    public final android.widget.LinearLayout linearRoot;
    public ContactEditAddClickListener clickListener;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ContactEditAddBinding(DataBindingComponent component,
            View root) {
        this(component, root, mapBindings(component, root, 22, sIncludes, sViewsWithIds));
    }
    public ContactEditAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ContactEditAddLayout) bindings[11]
            , (ContactEditAddLayout) bindings[12]
            , (ContactEditAddLayout) bindings[5]
            , (ContactEditAddLayout) bindings[7]
            , (ContactEditAddLayout) bindings[6]
            , (ContactEditAddLayout) bindings[21]
            , (ContactEditAddLayout) bindings[4]
            , (ContactEditAddLayout) bindings[8]
            , (ContactEditAddLayout) bindings[9]
            , (ContactEditAddLayout) bindings[10]
            , (ContactEditAddLayout) bindings[20]
            , (ContactEditAddLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and tvMoreProperty, then setRootTag ties this binding to
        // root. invalidateAll comes last so the first executeBindings is scheduled.
        this.linearRoot.setTag(null);
        this.tvMoreProperty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bit 2 is dropped. The value 4 alone still passes
        // the mask 6 test in executeBindings, so everything rebinds.
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // STATE_SUCCESS carries the view model and STATE_ERROR the click handler, and a value of
        // the wrong type throws ClassCastException at the cast. Any other id returns false, so the
        // caller knows the variable was not consumed.
        if (ViewIds.STATE_SUCCESS == variableId) {
            setViewModel((ContactEditAddViewModelV2) variable);
        } else if (ViewIds.STATE_ERROR == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ContactEditAddViewModelV2 ViewModel) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.viewModel = ViewModel;
    }

    public void setClickListener(ViewClickListener ClickListener) {
        this.handler = ClickListener;
        synchronized(this) {
            // Bit 2 is part of mask 6, so the next executeBindings re-attaches the click listener.
            // notifyPropertyChanged then tells observers of the STATE_ERROR property.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(ViewIds.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A setter that runs during
            // binding therefore sets fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        app.base.ViewClickListener clickListenerHandler = handler;

        if ((dirtyFlags & 6) != 0) {
            if (clickListenerHandler != null) {
                    // the listener stub is created once and reused
                    ContactEditAddClickListener listenerStub = this.clickListener;
                    if (listenerStub == null) {
                        listenerStub = new ContactEditAddClickListener();
                        this.clickListener = listenerStub;
                    }
                    androidViewViewOnClickListener = listenerStub.setListener(clickListenerHandler);
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.tvMoreProperty.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class ContactEditAddClickListener implements android.view.View.OnClickListener{
        public ViewClickListener listener;

        public ContactEditAddClickListener setListener(ViewClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets executeBindings clear the view's click
            // listener instead of attaching a stub with no target.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);

            try {
                // Tracking runs after the handler, and any Throwable it raises is caught here, so
                // a tracking failure does not propagate out of onClick.
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
                // ignore me
            }
        }
    }
}
