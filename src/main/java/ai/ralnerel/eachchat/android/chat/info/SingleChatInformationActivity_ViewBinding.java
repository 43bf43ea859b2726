/*
 * Wires the single-chat information screen to its layout. The constructor looks up each view in
 * the source tree, stores four of them in the activity's fields and attaches a click listener to
 * six, and unbind reverses this. The six clickable views are also kept in this object's own fields
 * because unbind needs them to detach the listeners, while the activity's fields are simply
 * nulled. unbind may run only once after the constructor, since a second call finds the activity
 * reference already cleared and throws.
 */
package ai.ralnerel.eachchat.android.chat.info;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.LinearLayout;

import app.chat.info.SingleChatMuteNotificationsClickListener;
import app.chat.info.SingleChatStickyOnTopClickListener;
import app.chat.info.SingleChatSearchHistoryClickListener;
import app.chat.info.SingleChatClearHistoryClickListener;
import app.chat.info.SingleChatFileManagementClickListener;
import app.chat.info.SingleChatCreateGroupClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class SingleChatInformationActivity_ViewBinding implements Unbinder {
    public SingleChatInformationActivity activity;

    public View muteNotificationsView;

    public View stickyOnTopView;

    public View searchChatHistoryView;

    public View clearChatHistoryView;

    public View fileManagementView;

    public View createGroupChatView;

    /**
     * Every lookup is a required one, so a layout missing any of these ids fails here, and the
     * quoted description names the field or method in the resulting error. Each listener receives
     * both this binding and the activity.
     */
    public SingleChatInformationActivity_ViewBinding(SingleChatInformationActivity target, View source) {
        this.activity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The mute switch is both a field and a click target, so the view is found once, cast to
        // SwitchView for the field, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.sv_mute_notifications, "field 'svMuteNotifications' and method 'onClick'");
        target.svMuteNotifications = Utils.castView(view, R.id.sv_mute_notifications, "field 'svMuteNotifications'", SwitchView.class);
        muteNotificationsView = view;
        view.setOnClickListener(new SingleChatMuteNotificationsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sv_sticky_on_top, "field 'svStickyOnTop' and method 'onClick'");
        target.svStickyOnTop = Utils.castView(view, R.id.sv_sticky_on_top, "field 'svStickyOnTop'", SwitchView.class);
        stickyOnTopView = view;
        view.setOnClickListener(new SingleChatStickyOnTopClickListener(this, target));
        // This container is only stored for the activity and gets no listener, so unbind only
        // nulls the field.
        target.llGroupChatMembers = Utils.findRequiredViewAsType(source, R.id.ll_group_chat_members, "field 'llGroupChatMembers'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_chat_history, "method 'onClick'");
        searchChatHistoryView = view;
        view.setOnClickListener(new SingleChatSearchHistoryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "method 'onClick'");
        clearChatHistoryView = view;
        view.setOnClickListener(new SingleChatClearHistoryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_file_management, "method 'onClick'");
        fileManagementView = view;
        view.setOnClickListener(new SingleChatFileManagementClickListener(this, target));
        View view1 = Utils.findRequiredView(source, R.id.layout_create_group_chat, "method 'onClick'");
        createGroupChatView = view1;
        view1.setOnClickListener(new SingleChatCreateGroupClickListener(this, target));
    }

    @Override
    public void unbind() {
        SingleChatInformationActivity target = activity;
        // The activity reference doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.titleBar = null;
        target.svMuteNotifications = null;
        target.svStickyOnTop = null;
        target.llGroupChatMembers = null;

        muteNotificationsView.setOnClickListener(null);
        muteNotificationsView = null;
        stickyOnTopView.setOnClickListener(null);
        stickyOnTopView = null;
        searchChatHistoryView.setOnClickListener(null);
        searchChatHistoryView = null;
        clearChatHistoryView.setOnClickListener(null);
        clearChatHistoryView = null;
        fileManagementView.setOnClickListener(null);
        fileManagementView = null;
        createGroupChatView.setOnClickListener(null);
        createGroupChatView = null;
    }
}
