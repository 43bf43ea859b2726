/*
 * Abstract binding holder for a member-selection screen. It stores a fragment container, a bottom
 * bar with tip, count and confirm views, and a strip of selected members. The binding component,
 * root and observed-field count are passed to ViewDataBinding.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SelectMembersBaseBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final TextView chooseTipTv;
    public final TextView confirmBtn;
    public final FragmentContainerView container;
    public final LinearLayout layoutSelectMembers;
    public final UserListMoreView llSelectMembers;
    public final TextView personCountTv;

    /**
     * Arguments are positional. Three TextViews and two LinearLayouts share types, so swapping two
     * of them still compiles but wires the wrong view.
     */
    public SelectMembersBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomLayout, TextView chooseTipTv, TextView confirmBtn, FragmentContainerView container, LinearLayout layoutSelectMembers, UserListMoreView llSelectMembers, TextView personCountTv) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.chooseTipTv = chooseTipTv;
        this.confirmBtn = confirmBtn;
        this.container = container;
        this.layoutSelectMembers = layoutSelectMembers;
        this.llSelectMembers = llSelectMembers;
        this.personCountTv = personCountTv;
    }


}
