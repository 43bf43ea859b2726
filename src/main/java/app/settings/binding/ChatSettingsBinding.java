/*
 * Binds the chat settings layout to a ViewClickListener. Setting the listener raises a dirty bit
 * and schedules a rebind. executeBindings later installs one shared click wrapper on the four
 * switches and the text size row. The wrapper forwards each click to the listener and then reports
 * it to the ASMProbeHelp tracker. The dirtyFlags field links the setter, invalidateAll and
 * executeBindings, and each of them reads or writes it under the object's lock.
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

public class ChatSettingsBinding extends AbstractChatSettingsBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Binding indices 6 to 11 are views found by these resource IDs. Indices 0 to 5 are the root
     * and five views found by their layout tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title_bar, 6);
        sViewsWithIds.put(ResourceIds.test_size_tv, 7);
        sViewsWithIds.put(ResourceIds.send_input_notification_ll, 8);
        sViewsWithIds.put(ResourceIds.press_enter_send_ll, 9);
        sViewsWithIds.put(ResourceIds.show_emoji_ll, 10);
        sViewsWithIds.put(ResourceIds.chat_bubble_mode_ll, 11);
    }

    // views
    public final LinearLayout rootLayout;
    public ChatSettingsClickListener clickListener;
    /**
     * Bit 1 means the listener changed and bit 2 means a full rebind was requested. The
     * constructor replaces this starting value through invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     */
    public ChatSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent the binding component
     * @param root The root View of the binding.
     * @param bindings The views mapped from root, by binding index.
     */
    public ChatSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local observable fields are declared because nothing here is watched for changes.
        // The casts follow the tag order: for example, bindings[5] is the chat bubble switch and
        // bindings[1] is the text size row.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (SwitchView) bindings[5]
            , (LinearLayout) bindings[9]
            , (SwitchView) bindings[3]
            , (LinearLayout) bindings[8]
            , (SwitchView) bindings[2]
            , (LinearLayout) bindings[10]
            , (SwitchView) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TitleBar) bindings[6]
            );
        this.chatBubbleModeSv.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pressEnterSendSv.setTag(null);
        this.sendInputNotificationSv.setTag(null);
        this.showEmojiSv.setTag(null);
        this.textSizeLl.setTag(null);
        setRootTag(root);
        // The first pass binds all five click targets at once, with a null listener until
        // setListener is called.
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
        // Only the ThirdSlot ID is accepted; any other ID returns false and leaves the state
        // unchanged.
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
        // The rebind is only scheduled here, so the new listener reaches the views the next time
        // executeBindings runs.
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
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerJavaLangObjectNull = null;
        ViewClickListener listener = this.listener;

        if ((dirtyFlags & 0x3) != 0) {
            // With a null listener the local stays null, so all five views receive a null click
            // listener and lose their previous one. For example, flags 1 with a null listener
            // clears all five.
            if ((listener) != (null)) {
                // A single wrapper is created the first time it is needed and then reused, and
                // later passes only replace its delegate.
                if ((clickListener) == null) {
                    clickListener = new ChatSettingsClickListener();
                }
                listenerJavaLangObjectNull = clickListener.withListener(listener)
                ;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.chatBubbleModeSv.setOnClickListener(listenerJavaLangObjectNull);
            this.pressEnterSendSv.setOnClickListener(listenerJavaLangObjectNull);
            this.sendInputNotificationSv.setOnClickListener(listenerJavaLangObjectNull);
            this.showEmojiSv.setOnClickListener(listenerJavaLangObjectNull);
            this.textSizeLl.setOnClickListener(listenerJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ChatSettingsClickListener implements android.view.View.OnClickListener{
        public ViewClickListener listener;

        public ChatSettingsClickListener withListener(ViewClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click first and then tracks it; any Throwable from the tracker is
            // caught so it does not escape from the click.
            this.listener.onClick(arg0);
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(arg0, false);
            } catch (Throwable e) {
            }
        }
    }
}
