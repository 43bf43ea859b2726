/*
 * Fills a contact row from a ContactsDisplayBean. setItem, or setVariable with the item id, stores
 * the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears mDirtyFlags under the object's lock. It then reads avatar,
 * title, subtitle and contactAdded from the item and writes them into the views. The button is
 * enabled only while the contact is not yet added, and its label switches between the added and
 * add strings. Every access to mDirtyFlags is guarded by synchronized(this).
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.HtmlTextHelper;
import ai.ralnerel.eachchat.android.contact.BR;
import app.contact.R;
import app.glide.GlideUtils;

public class ContactAddItemBindingImpl extends ContactAddItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ContactAddItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five view slots: 0 root, 1 avatar, 2 name, 3 subtext and 4 button. With no id
        // map, every view is found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContactAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags consulted during mapping are cleared once each view has been captured.
        this.btnAddContacts.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserSubtext.setTag(null);
        setRootTag(root);
        // This forces a first bind, so the views are set even if no item is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, but it still falls inside the 0x3 mask
                // that executeBindings checks, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit remains set, that is, until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves mItem unchanged and returns false.
        if (BR.item == variableId) {
            setItem((ContactsDisplayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ContactsDisplayBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the same lock that
            // executeBindings uses to take the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside the bean do not trigger a
        // rebind by themselves; the view only refreshes through setItem or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and zeroed atomically, so a setItem that arrives during binding sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetAvatar = null;
        java.lang.String stringValueOfBtnAddContactsResourcesGetStringItemContactAdded = null;
        boolean itemContactAdded = false;
        ContactsDisplayBean item = mItem;
        java.lang.String itemGetMainTitle = null;
        java.lang.String itemGetSubTitle = null;
        boolean notItemContactAdded = false;
        Resources btnAddContactsResourcesGetStringItemContactAdded = null;

        // The 0x3 mask covers both the item bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings stay null and contactAdded stays false. The button
                // is then enabled and shows the add string.
                if (item != null) {
                    // read item.avatar
                    itemGetAvatar = item.getAvatar();
                    // read item.mainTitle
                    itemGetMainTitle = item.getTitle();
                    // read item.subTitle
                    itemGetSubTitle = item.getSubtitle();
                    // read item.contactAdded
                    itemContactAdded = item.getContactAdded();
                }
            // Bits 0x8 and 0x4 go only into the local copy and record which label branch applies.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemContactAdded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !item.contactAdded
                notItemContactAdded = !itemContactAdded;
                // Both branches fetch the same Resources, and only the string id chosen below
                // differs.
                if(itemContactAdded) {
                        // read btnAddContacts.getResources()
                        btnAddContactsResourcesGetStringItemContactAdded = btnAddContacts.getResources();
                }
                else {
                        // read btnAddContacts.getResources()
                        btnAddContactsResourcesGetStringItemContactAdded = btnAddContacts.getResources();
                }
                // read btnAddContacts.getResources().getString(item.contactAdded ? R.string.contacts_added : R.string.contacts_add)
                stringValueOfBtnAddContactsResourcesGetStringItemContactAdded = btnAddContactsResourcesGetStringItemContactAdded.getString(itemContactAdded ? R.string.contacts_added : R.string.contacts_add);
        }
        // For example, if contactAdded is true, the button is disabled and shows contacts_added.
        // If it is false, the button is enabled and shows contacts_add.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddContacts.setEnabled(notItemContactAdded);
            TextViewBindingAdapter.setText(this.btnAddContacts, stringValueOfBtnAddContactsResourcesGetStringItemContactAdded);
            // A null avatar is passed straight to GlideUtils.loadPersonAvatar.
            GlideUtils.loadPersonAvatar(this.ivAvatar, itemGetAvatar);
            HtmlTextHelper.setHtmlText(this.tvUserName, itemGetMainTitle);
            HtmlTextHelper.setHtmlText(this.tvUserSubtext, itemGetSubTitle);
        }
    }
}
