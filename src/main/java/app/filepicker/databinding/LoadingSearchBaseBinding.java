/*
 * Base binding for the loading-and-search layout. It exposes the loading ImageView and the
 * LinearLayout container as non-null fields, set once in the constructor, and passes the
 * component, root and local field count on to ViewDataBinding.
 */
package app.filepicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingSearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final LinearLayout searchingLl;

    public LoadingSearchBaseBinding(Object component, View root, int localFieldCount,
                                       ImageView loadingIv
            , LinearLayout searchingLl 
    ) {
        super(component, root, localFieldCount);
        this.loadingIv = loadingIv;
        this.searchingLl = searchingLl;
    }
}
