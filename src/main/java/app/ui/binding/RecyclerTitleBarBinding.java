/*
 * Base type holding a RecyclerView and a TitleBar for one layout, passed in that constructor
 * order.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBarBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public RecyclerTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
