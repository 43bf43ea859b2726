/*
 * Base binding for the contact edit form. It holds the id-error text, the title bar and seven
 * ContactEditAddLayout fields, one per editable contact attribute, all passed in by a subclass
 * constructor. The change callbacks read mViewModel when they write edited text back, so it must
 * be assigned before edits can reach a view model.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contact.edit.ContactEditAddViewModel;

public abstract class AbstractContactEditBinding extends ViewDataBinding {
    public final TextView idErrorText;
    public final ContactEditAddLayout companyLayout;
    public final ContactEditAddLayout emailLayout;
    public final ContactEditAddLayout matrixIdLayout;
    public final ContactEditAddLayout mobileLayout;
    public final ContactEditAddLayout remarkLayout;
    public final ContactEditAddLayout telephoneLayout;
    public final ContactEditAddLayout userTitleLayout;
    public final TitleBar titleBar;
    /**
     * Null until assigned; while it is null the change callbacks drop edits without writing them.
     */
    public ContactEditAddViewModel mViewModel;
    public AbstractContactEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idErrorText
        , ContactEditAddLayout companyLayout
        , ContactEditAddLayout emailLayout
        , ContactEditAddLayout matrixIdLayout
        , ContactEditAddLayout mobileLayout
        , ContactEditAddLayout remarkLayout
        , ContactEditAddLayout telephoneLayout
        , ContactEditAddLayout userTitleLayout
        , TitleBar titleBar
    ) {
        // The view fields are final and set once here; only mViewModel can change later.
        super(_bindingComponent, _root, _localFieldCount);
        this.idErrorText = idErrorText;
        this.companyLayout = companyLayout;
        this.emailLayout = emailLayout;
        this.matrixIdLayout = matrixIdLayout;
        this.mobileLayout = mobileLayout;
        this.remarkLayout = remarkLayout;
        this.telephoneLayout = telephoneLayout;
        this.userTitleLayout = userTitleLayout;
        this.titleBar = titleBar;
    }
}
