/*
 * Abstract binding for one contact row that holds the add button, avatar image, name view and
 * subtext view, plus the ContactsDisplayBean they show. The constructor passes the root to
 * ViewDataBinding and keeps each view reference. Subclasses fill these views from mItem.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ContactAddItemBinding extends ViewDataBinding {
    public final AppCompatButton btnAddContacts;
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvUserSubtext;
    public ContactsDisplayBean mItem;


    /**
     * Each view argument is stored unchanged and the fields are final, so the views a subclass
     * maps here stay fixed for the binding's lifetime.
     */
    public ContactAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAddContacts
        , ImageView ivAvatar
        , TextView tvUserName
        , TextView tvUserSubtext
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddContacts = btnAddContacts;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.tvUserSubtext = tvUserSubtext;
    }
}
