/*
 * Holds the views of a layout with two parallel groups, each a LinearLayout container plus a
 * subtitle TextView, named for email and phone. It also holds a divider and a title bar, and
 * declares no bindable variables and no binding logic.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmailPhoneBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.view.View divideV;
    @NonNull
    public final android.widget.LinearLayout emailContainerFl;
    @NonNull
    public final android.widget.TextView emailSubtitleTv;
    @NonNull
    public final android.widget.LinearLayout phoneContainerFl;
    @NonNull
    public final android.widget.TextView phoneSubtitleTv;
    @NonNull
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;

    /**
     * Only assigns the six views; a concrete subclass must cast them from its bindings array and
     * pass them in this order.
     */
    public EmailPhoneBaseBinding(final Object bindingComponent, final android.view.View root, final int localFieldCount
        , final android.view.View divideV
        , final android.widget.LinearLayout emailContainerFl
        , final android.widget.TextView emailSubtitleTv
        , final android.widget.LinearLayout phoneContainerFl
        , final android.widget.TextView phoneSubtitleTv
        , final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divideV = divideV;
        this.emailContainerFl = emailContainerFl;
        this.emailSubtitleTv = emailSubtitleTv;
        this.phoneContainerFl = phoneContainerFl;
        this.phoneSubtitleTv = phoneSubtitleTv;
        this.titleBar = titleBar;
    }

}
