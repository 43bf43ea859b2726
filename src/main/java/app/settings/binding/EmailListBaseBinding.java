/*
 * Declares the abstract binding for the email list screen. It holds the title bar, a LinearLayout
 * container, a divider view and the add-email text, and it has no bindable variables.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmailListBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView addEmailTv;
    @NonNull
    public final android.view.View divideV;
    @NonNull
    public final android.widget.LinearLayout emailContainerFl;
    @NonNull
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;

    /**
     * Stores the views cast by EmailListBinding, which passes 0 observable fields.
     */
    public EmailListBaseBinding(final Object bindingComponent, final android.view.View root, final int localFieldCount
        , final android.widget.TextView addEmailTv
        , final android.view.View divideV
        , final android.widget.LinearLayout emailContainerFl
        , final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addEmailTv = addEmailTv;
        this.divideV = divideV;
        this.emailContainerFl = emailContainerFl;
        this.titleBar = titleBar;
    }

}
