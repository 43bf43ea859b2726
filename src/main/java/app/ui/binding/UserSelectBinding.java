/*
 * Base type holding eight views for a user-selection layout: a bottom bar with tip, count and
 * confirm text, a selected-members area, the list and a TitleBar. The views are passed in
 * constructor order.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserSelectBinding extends ViewDataBinding {

    // views
    public final LinearLayout bottomLayout;
    public final TextView chooseTipTv;
    public final TextView confirmBtn;
    public final LinearLayout layoutSelectMembers;
    public final UserListMoreView llSelectMembers;
    public final TextView personCountTv;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public UserSelectBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomLayout
        , TextView chooseTipTv
        , TextView confirmBtn
        , LinearLayout layoutSelectMembers
        , UserListMoreView llSelectMembers
        , TextView personCountTv
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.chooseTipTv = chooseTipTv;
        this.confirmBtn = confirmBtn;
        this.layoutSelectMembers = layoutSelectMembers;
        this.llSelectMembers = llSelectMembers;
        this.personCountTv = personCountTv;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
