/*
 * Declares the views and the ViewClickListener variable that a concrete chat settings data binding
 * fills in. A subclass finds the views in an inflated layout and passes them to the constructor.
 * The constructor runs the base binding setup first and then stores each view. The layout holds
 * four rows, each made of a LinearLayout and a SwitchView, plus a text view, a text size row and a
 * title bar.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class AbstractChatSettingsBinding extends ViewDataBinding {
    // variables
    public ViewClickListener listener;
    // views
    public final LinearLayout chatBubbleModeLl;
    public final SwitchView chatBubbleModeSv;
    public final LinearLayout pressEnterSendLl;
    public final SwitchView pressEnterSendSv;
    public final LinearLayout sendInputNotificationLl;
    public final SwitchView sendInputNotificationSv;
    public final LinearLayout showEmojiLl;
    public final SwitchView showEmojiSv;
    public final TextView testSizeTv;
    public final LinearLayout textSizeLl;
    public final TitleBar titleBar;

    /**
     * The view arguments must come in this exact order because the subclass passes them by
     * position from its bindings array. Two views of the same type that are swapped would still
     * compile but would bind the wrong rows.
     */
    public AbstractChatSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout chatBubbleModeLl
        , SwitchView chatBubbleModeSv
        , LinearLayout pressEnterSendLl
        , SwitchView pressEnterSendSv
        , LinearLayout sendInputNotificationLl
        , SwitchView sendInputNotificationSv
        , LinearLayout showEmojiLl
        , SwitchView showEmojiSv
        , TextView testSizeTv
        , LinearLayout textSizeLl
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBubbleModeLl = chatBubbleModeLl;
        this.chatBubbleModeSv = chatBubbleModeSv;
        this.pressEnterSendLl = pressEnterSendLl;
        this.pressEnterSendSv = pressEnterSendSv;
        this.sendInputNotificationLl = sendInputNotificationLl;
        this.sendInputNotificationSv = sendInputNotificationSv;
        this.showEmojiLl = showEmojiLl;
        this.showEmojiSv = showEmojiSv;
        this.testSizeTv = testSizeTv;
        this.textSizeLl = textSizeLl;
        this.titleBar = titleBar;
    }
}
