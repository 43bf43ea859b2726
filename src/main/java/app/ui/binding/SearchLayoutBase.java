/*
 * Holds a single RelativeLayout reference, searchLayout, set once by a subclass constructor after
 * ViewDataBinding has received the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLayoutBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout searchLayout;

    public SearchLayoutBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout searchLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
    }

}
