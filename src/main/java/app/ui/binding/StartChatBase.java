/*
 * Holds the start-chat screen's recycler view, floating action button and title bar as final
 * fields, assigned once from a subclass constructor in parameter order.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StartChatBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton startChatButton;
    @NonNull
    public final TitleBar titleBar;

    public StartChatBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , FloatingActionButton startChatIv
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // The parameter startChatIv is stored as startChatButton; StartChatBinding passes slot 3
        // here.
        this.startChatButton = startChatIv;
        this.titleBar = titleBar;
    }

}
