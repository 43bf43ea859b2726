/*
 * Declares the abstract binding for a dialog layout with cancel and continue buttons, a title bar,
 * a line view and a title text, plus a bindable click listener. CancelContinueDialogBinding
 * resolves the views and wires the listener.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CancelContinueBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnContinue;
    @NonNull
    public final android.view.View lineContainer;
    @NonNull
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    public app.base.ViewClickListener listener;

    /**
     * Only stores views already cast by the subclass, which passes 0 observable fields since
     * nothing here is observed.
     */
    public CancelContinueBinding(final Object bindingComponent, final android.view.View root, final int localFieldCount
        , final android.widget.Button btnCancel
        , final android.widget.Button btnContinue
        , final android.view.View lineContainer
        , final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
        , final android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.lineContainer = lineContainer;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

}
