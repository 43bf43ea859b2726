/*
 * Base binding for the error layout that exposes its message TextView and forwards the component,
 * root and local field count straight to ViewDataBinding.
 */
package app.filepicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorMessageBaseBinding extends ViewDataBinding {

    public final TextView errorMessage;

    public ErrorMessageBaseBinding(Object component, View root, int localFieldCount,
                                      TextView tvErrorMessage
    ) {
        super(component, root, localFieldCount);
        this.errorMessage = tvErrorMessage;
    }
}
