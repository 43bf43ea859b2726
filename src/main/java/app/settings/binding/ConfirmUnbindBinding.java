/*
 * Holds the views of an unbind confirmation screen: cancel and continue buttons, a divider, a
 * title bar and a title text, plus a ViewClickListener field. Subclasses pass the views from their
 * layout through the constructor, which forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class ConfirmUnbindBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button continueButton;
    public final View lineContainer;
    public final TitleBar titleBar;
    public final TextView titleText;

    public ViewClickListener listener;

    public ConfirmUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button continueButton
        , View lineContainer
        , TitleBar titleBar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.lineContainer = lineContainer;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
