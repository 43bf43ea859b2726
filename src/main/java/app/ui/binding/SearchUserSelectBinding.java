/*
 * Base type for a layout with seven plain views and two included layouts, whose bindings (a search
 * toolbar and a loading view) it holds. Both included bindings are registered as contained by this
 * one, so their rebind requests go through this binding.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.databinding.LoadingSearchBaseBinding;
import app.filepicker.databinding.SearchToolbarBaseBinding;

public abstract class SearchUserSelectBinding extends ViewDataBinding {

    // views
    public final LinearLayout bottomLayout;
    public final TextView chooseTipTv;
    public final TextView confirmBtn;
    public final LinearLayout layoutSelectMembers;
    public final UserListMoreView llSelectMembers;
    public final TextView personCountTv;
    public final RecyclerView recyclerView;
    public final SearchToolbarBaseBinding searchTitleBar;
    public final LoadingSearchBaseBinding searchingLayout;

    public SearchUserSelectBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomLayout
        , TextView chooseTipTv
        , TextView confirmBtn
        , LinearLayout layoutSelectMembers
        , UserListMoreView llSelectMembers
        , TextView personCountTv
        , RecyclerView recyclerView
        , SearchToolbarBaseBinding searchTitleBar
        , LoadingSearchBaseBinding searchingLayout
    ) {
        // localFieldCount tells ViewDataBinding how many observable local fields, here the
        // included bindings, the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.chooseTipTv = chooseTipTv;
        this.confirmBtn = confirmBtn;
        this.layoutSelectMembers = layoutSelectMembers;
        this.llSelectMembers = llSelectMembers;
        this.personCountTv = personCountTv;
        this.recyclerView = recyclerView;
        this.searchTitleBar = searchTitleBar;
        // Registers the included binding as contained, so a rebind it requests is forwarded to
        // this binding instead of being scheduled on its own.
        setContainedBinding(this.searchTitleBar);
        this.searchingLayout = searchingLayout;
        setContainedBinding(this.searchingLayout);
    }

}
