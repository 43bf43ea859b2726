/*
 * Abstract data-binding base for the add-contact screen. It exposes the title bar and the
 * add-or-delete text view, and holds the click listener that a subclass wires to that text view.
 */
package app.contact.binding;

import androidx.databinding.ViewDataBinding;

public abstract class ContactAddBaseBinding extends ViewDataBinding {

    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;
    public final android.widget.TextView addOrDeleteContact;

    public app.base.ViewClickListener mListener;

    public ContactAddBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
        , android.widget.TextView addOrDeleteContact
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.addOrDeleteContact = addOrDeleteContact;
    }

}
