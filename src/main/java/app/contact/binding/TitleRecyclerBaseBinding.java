/*
 * Abstract binding holder for a layout with a title bar and a recycler list. It keeps both views
 * as final fields and has public vm and listener slots for subclasses to assign.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewClickListener;
import app.select.member.delete.SelectedViewModel;

public abstract class TitleRecyclerBaseBinding extends ViewDataBinding {

        /**
         * Plain fields. Writing them does not mark the binding dirty or schedule a rebind.
         */
        public SelectedViewModel vm;
        public ViewClickListener listener;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public TitleRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
