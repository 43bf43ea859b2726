/*
 * Base binding for a screen that picks from the user's own contacts. It holds the RecyclerView,
 * the index letter text, the side IndexView and the title bar as final references passed in by a
 * subclass constructor.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSelectMyContactBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView indexTextView;
    public final IndexView indexView;
    public final TitleBar titleBar;
    /**
     * Parameter names differ from the fields: fragmentSelectMyContactRv becomes recyclerView and
     * indexTV becomes indexTextView.
     */
    public AbstractSelectMyContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView fragmentSelectMyContactRv
        , TextView indexTV
        , IndexView indexView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = fragmentSelectMyContactRv;
        this.indexTextView = indexTV;
        this.indexView = indexView;
        this.titleBar = titleBar;
    }
}
