/*
 * Title bar icon action in ChatActivity that opens the chat's information screen.
 */
package app.chat.home;

import app.backup.prefs.AlertDialogBuilder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.chat.info.GroupChatInformationActivity;
import ai.ralnerel.eachchat.android.chat.info.SingleChatInformationActivity;

import android.view.View;

import java.util.ArrayList;

public class ChatInfoClickListener extends TitleBar.IconAction {
    /**
     * The chat type is fixed when the action is built, so it does not follow later changes to the
     * activity's own chat type.
     */
    public final int chatType;
    public final ChatActivity activity;

    public ChatInfoClickListener(ChatActivity activity, int resId, int chatType) {
        super(resId);
        this.chatType = chatType;
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        // A user who is no longer in the group only gets a notice dialog with a confirm button,
        // and nothing opens.
        if (!activity.inGroup) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity)
                    .build()
                    .setTitle(R.string.not_exist_in_group);
            dialog.setPositiveButton(R.string.confirm, null);
            dialog.show();
            return;
        }
        // Until the member list has loaded, the tap is ignored silently.
        if (activity.userIds == null) {
            return;
        }
        // Type 102 opens the single-chat screen and every other type opens the group screen. Both
        // get the group id and a fresh copy of the member ids.
        if (chatType == 102) {
            SingleChatInformationActivity.start(activity, activity.groupId, new ArrayList<>(activity.userIds));

        } else {
            GroupChatInformationActivity.start(activity, activity.groupId, new ArrayList<>(activity.userIds));
        }
    }
}
