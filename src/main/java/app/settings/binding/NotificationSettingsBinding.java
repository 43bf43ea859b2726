/*
 * Binds the notification settings layout to a ViewClickListener, its only variable. setListener
 * raises dirty bit 1 and schedules a rebind. executeBindings then wraps the listener in one reused
 * NotificationSettingsClickListener and installs it on five switches and three rows, or installs
 * null when no listener is set. Each click goes to the listener and is then reported to the
 * ASMProbeHelp tracker. The dirtyFlags field links the setter, invalidateAll and executeBindings.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.FlagConstants;
import app.usercenter.ResourceIds;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class NotificationSettingsBinding extends AbstractNotificationSettingsBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven views reached by resource ID get binding indices 9 to 15. Indices 0 to 8 hold the
     * root and the eight tagged click targets, for 16 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 9);
        sViewsWithIds.put(ResourceIds.device_notify_tv, 10);
        sViewsWithIds.put(ResourceIds.open_device_notification_ll, 11);
        sViewsWithIds.put(ResourceIds.private_message_ll, 12);
        sViewsWithIds.put(ResourceIds.group_chat_message_ll, 13);
        sViewsWithIds.put(ResourceIds.chat_invite_ll, 14);
        sViewsWithIds.put(ResourceIds.call_request_ll, 15);
    }

    // views
    public final LinearLayout rootLayout;
    public NotificationSettingsClickListener clickListener;
    /**
     * Bit 1 marks a new listener and bit 2 marks a full rebind; mask 0x3 in executeBindings checks
     * both.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     */
    public NotificationSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     * @param bindings The views mapped from root, by binding index.
     */
    public NotificationSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No local observable fields are declared because the listener is not watched for changes.
        // The indices follow the tag order: for example, bindings[1] is the device notification
        // switch and bindings[6] is the ring notification row.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (SwitchView) bindings[5]
            , (LinearLayout) bindings[14]
            , (SwitchView) bindings[4]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[13]
            , (SwitchView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (SwitchView) bindings[1]
            , (LinearLayout) bindings[12]
            , (SwitchView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TitleBar) bindings[9]
            );
        // Clears the layout tags that the framework used to find the root and the eight click
        // targets.
        this.callNotificationLl.setTag(null);
        this.callRequestSv.setTag(null);
        this.chatInviteSv.setTag(null);
        this.groupChatMessageSv.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.muteNotificationLl.setTag(null);
        this.openDeviceNotificationSv.setTag(null);
        this.privateMessageSv.setTag(null);
        this.ringNotificationLl.setTag(null);
        setRootTag(root);
        // The first pass binds all eight click targets, with a null listener until setListener is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the ThirdSlot ID; other IDs return false without changing any state.
        if (FlagConstants.ThirdSlot == variableId) {
            setListener((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(FlagConstants.ThirdSlot);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set while this pass runs
            // trigger a further pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerJavaLangObjectNull = null;
        ViewClickListener listener = this.listener;

        if ((dirtyFlags & 0x3) != 0) {
            // For example, setting the listener to null gives flags 1, this test fails, the local
            // stays null and all eight views lose their click listener.
            if ((listener) != (null)) {
                // The wrapper is created on first need and then kept, and later passes only swap
                // its delegate.
                if ((clickListener) == null) {
                    clickListener = new NotificationSettingsClickListener();
                }
                listenerJavaLangObjectNull = clickListener.withListener(listener)
                ;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.callNotificationLl.setOnClickListener(listenerJavaLangObjectNull);
            this.callRequestSv.setOnClickListener(listenerJavaLangObjectNull);
            this.chatInviteSv.setOnClickListener(listenerJavaLangObjectNull);
            this.groupChatMessageSv.setOnClickListener(listenerJavaLangObjectNull);
            this.muteNotificationLl.setOnClickListener(listenerJavaLangObjectNull);
            this.openDeviceNotificationSv.setOnClickListener(listenerJavaLangObjectNull);
            this.privateMessageSv.setOnClickListener(listenerJavaLangObjectNull);
            this.ringNotificationLl.setOnClickListener(listenerJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class NotificationSettingsClickListener implements android.view.View.OnClickListener{
        public ViewClickListener listener;

        public NotificationSettingsClickListener withListener(ViewClickListener listener) {
            this.listener = listener;
            // A null input gives a null result, so the caller can pass the result straight to
            // setOnClickListener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click before tracking it; a Throwable from the tracker is caught so it
            // does not escape from the click.
            this.listener.onClick(arg0);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
}
