/*
 * Abstract base for a user search layout with a back icon, a search field, a results list, cancel
 * and prefix text views, and an included loading layout. It exposes a click listener and a
 * ContactAddSearchViewModel as variables for a subclass to bind. The constructor only stores the
 * views passed in and links the loading layout's binding to this one.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.view.EditTextWithSearchAndDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.contact.add.search.ContactAddSearchViewModel;
import app.filepicker.databinding.LoadingSearchBaseBinding;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final EditTextWithSearchAndDel etSearch;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final View layoutSearchUserOnline;
    @NonNull
    public final RecyclerView listUser;
    @NonNull
    public final LoadingSearchBaseBinding searchingLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPrefix;
    // variables
    @Nullable
    public ViewClickListener listener;
    @Nullable
    public ContactAddSearchViewModel viewModel;

    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv
        , EditTextWithSearchAndDel etSearch
        , LinearLayout layoutSearch
        , View layoutSearchUserOnline
        , RecyclerView listUser
        , LoadingSearchBaseBinding searchingLayout
        , TextView tvCancel
        , TextView tvPrefix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.etSearch = etSearch;
        this.layoutSearch = layoutSearch;
        this.layoutSearchUserOnline = layoutSearchUserOnline;
        this.listUser = listUser;
        this.searchingLayout = searchingLayout;
        // Registers the included binding as a child of this one, so the child's rebind requests
        // are routed to this binding; it runs after searchingLayout is assigned, since it takes
        // that field.
        setContainedBinding(this.searchingLayout);
        this.tvCancel = tvCancel;
        this.tvPrefix = tvPrefix;
    }
}
