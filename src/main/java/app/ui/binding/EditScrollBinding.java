/*
 * Base type holding three view references and a FullScreenTextViewModel variable for one layout; a
 * subclass supplies the views in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import fullscreen.text.listeners.FullScreenTextViewModel;

public abstract class EditScrollBinding extends ViewDataBinding {

    // views
    public final EditText editView;
    public final RelativeLayout rootLayout;
    public final NestedScrollView scrollView;
    // variables
        public FullScreenTextViewModel viewModel;

    public EditScrollBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editView
        , RelativeLayout rootLayout
        , NestedScrollView scrollView
    ) {
        // localFieldCount is passed through to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.editView = editView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }

}
