/*
 * Abstract data-binding base for the contact search screen. It exposes the search field, the
 * results list, the root layout and the cancel text view. It also holds a click listener and a
 * group-list view model, and leaves setViewModel for subclasses to implement.
 */
package app.contact.binding;

import androidx.databinding.ViewDataBinding;

public abstract class SearchContactBaseBinding extends ViewDataBinding {

    public final ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel etSearch;
    public final androidx.recyclerview.widget.RecyclerView listGroupSearched;
    public final androidx.constraintlayout.widget.ConstraintLayout rootCl;
    public final android.widget.TextView tvCancel;

    public app.base.ViewClickListener mListener;
    public app.contact.group.ContactsGroupListViewModel mViewModel;

    public SearchContactBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel etSearch
        , androidx.recyclerview.widget.RecyclerView listGroupSearched
        , androidx.constraintlayout.widget.ConstraintLayout rootCl
        , android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.listGroupSearched = listGroupSearched;
        this.rootCl = rootCl;
        this.tvCancel = tvCancel;
    }

    public abstract void setViewModel(app.contact.group.ContactsGroupListViewModel viewModel);

}
