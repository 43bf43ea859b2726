/*
 * Base type that holds six view references and two variables, a StartChatViewModel and a
 * ViewClickListener, for one layout. A subclass looks the views up and passes them to the
 * constructor in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.chat.start.StartChatViewModel;

public abstract class E2eSelectBinding extends ViewDataBinding {

    // views
    public final View e2eDiv;
    public final LinearLayout joinGroupLl;
    public final ImageView orgIv;
    public final RelativeLayout orgRl;
    public final LinearLayout startE2eLl;
    public final LinearLayout startGroupLl;
    // variables
        public StartChatViewModel viewModel;
        public ViewClickListener clickListener;

    public E2eSelectBinding(Object bindingComponent, View root, int localFieldCount
        , View e2eDiv
        , LinearLayout joinGroupLl
        , ImageView orgIv
        , RelativeLayout orgRl
        , LinearLayout startE2eLl
        , LinearLayout startGroupLl
    ) {
        // localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.e2eDiv = e2eDiv;
        this.joinGroupLl = joinGroupLl;
        this.orgIv = orgIv;
        this.orgRl = orgRl;
        this.startE2eLl = startE2eLl;
        this.startGroupLl = startGroupLl;
    }
}
