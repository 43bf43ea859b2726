/*
 * Abstract base for a contacts header layout: it holds the title bar, the two text views and the
 * click listener variable, and leaves dirty tracking and binding to a subclass that passes the
 * views in.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class ContactsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvNewContact;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    public ViewClickListener listener;

    public ContactsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar titleBar
        , TextView tvNewContact
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvNewContact = tvNewContact;
        this.tvSearch = tvSearch;
    }


}
