/*
 * Holds the view references and the ViewClickListener variable of the notification settings data
 * binding, so callers can reach each row and switch by name. A concrete subclass finds the views
 * and hands them to the constructor. The constructor calls the base binding constructor first and
 * then stores each view. The layout mixes rows that have their own SwitchView with rows that have
 * none, such as the mute, ring and call notification rows. It also has a device notification text
 * and a title bar.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;

public abstract class AbstractNotificationSettingsBinding extends ViewDataBinding {
    // variables
    public ViewClickListener listener;
    // views
    public final LinearLayout callNotificationLl;
    public final LinearLayout callRequestLl;
    public final SwitchView callRequestSv;
    public final LinearLayout chatInviteLl;
    public final SwitchView chatInviteSv;
    public final TextView deviceNotifyTv;
    public final LinearLayout groupChatMessageLl;
    public final SwitchView groupChatMessageSv;
    public final LinearLayout muteNotificationLl;
    public final LinearLayout openDeviceNotificationLl;
    public final SwitchView openDeviceNotificationSv;
    public final LinearLayout privateMessageLl;
    public final SwitchView privateMessageSv;
    public final LinearLayout ringNotificationLl;
    public final TitleBar titleBar;

    /**
     * Fifteen views follow the three base arguments, in the order the fields are declared. The
     * subclass passes them by position from its bindings array. Many of them share the type
     * LinearLayout or SwitchView, so a swapped pair would compile yet bind the wrong row.
     */
    public AbstractNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout callNotificationLl
        , LinearLayout callRequestLl
        , SwitchView callRequestSv
        , LinearLayout chatInviteLl
        , SwitchView chatInviteSv
        , TextView deviceNotifyTv
        , LinearLayout groupChatMessageLl
        , SwitchView groupChatMessageSv
        , LinearLayout muteNotificationLl
        , LinearLayout openDeviceNotificationLl
        , SwitchView openDeviceNotificationSv
        , LinearLayout privateMessageLl
        , SwitchView privateMessageSv
        , LinearLayout ringNotificationLl
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callNotificationLl = callNotificationLl;
        this.callRequestLl = callRequestLl;
        this.callRequestSv = callRequestSv;
        this.chatInviteLl = chatInviteLl;
        this.chatInviteSv = chatInviteSv;
        this.deviceNotifyTv = deviceNotifyTv;
        this.groupChatMessageLl = groupChatMessageLl;
        this.groupChatMessageSv = groupChatMessageSv;
        this.muteNotificationLl = muteNotificationLl;
        this.openDeviceNotificationLl = openDeviceNotificationLl;
        this.openDeviceNotificationSv = openDeviceNotificationSv;
        this.privateMessageLl = privateMessageLl;
        this.privateMessageSv = privateMessageSv;
        this.ringNotificationLl = ringNotificationLl;
        this.titleBar = titleBar;
    }
}
