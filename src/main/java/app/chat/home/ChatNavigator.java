/*
 * Opens chat screens through explicit intents. Each intent carries either key_group_id or
 * key_user_id, plus a title under key_group_name, and the screen is chosen by the encryption flag.
 */
package app.chat.home;

import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.encrypt.SecretChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public class ChatNavigator {

    /**
     * isEncryption chooses SecretChatActivity over ChatActivity. FLAG_ACTIVITY_CLEAR_TOP makes an
     * existing instance of that activity in the task receive the intent, and the activities above
     * it are closed.
     */
    public static void startGroupChat(Context context, String groupId, String groupName, boolean isEncryption) {
        Intent intent = new Intent(context, isEncryption ? SecretChatActivity.class : ChatActivity.class);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_group_name", groupName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Forwarding always opens ChatActivity, whatever the encryption state. The list is cast to
     * Serializable, so its runtime class must implement it, as ArrayList does, and its messages
     * must be serializable for the extras to be written.
     */
    public static void forwardToGroup(Context context, String groupId, String groupName, List<Message> messages) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_group_name", groupName);
        intent.putExtra("key_forward_message", (Serializable) messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * seqId is stored as a long under key_target_msg_id, so the screen must read it as a long to
     * find the target message.
     */
    public static void startChatAtMessage(Context context, String groupId, String groupName, long seqId, boolean isEncryption) {
        Intent intent = new Intent(context, isEncryption ? SecretChatActivity.class : ChatActivity.class);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_group_name", groupName);
        intent.putExtra("key_target_msg_id", seqId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The user chat puts the peer's user id in place of a group id, but still uses key_group_name
     * for the title.
     */
    public static void startUserChat(Context context, String userId, String groupName, boolean isEncryption) {
        Intent intent = new Intent(context, isEncryption ? SecretChatActivity.class : ChatActivity.class);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_group_name", groupName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as forwardToGroup, but keyed by user id, with userName used as the title.
     */
    public static void forwardToUser(Context context, String userId, String userName, List<Message> messages) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_group_name", userName);
        intent.putExtra("key_forward_message", (Serializable) messages);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
