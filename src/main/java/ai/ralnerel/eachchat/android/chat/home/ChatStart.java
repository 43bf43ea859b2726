/*
 * Static entry points that open a chat screen by building an Intent with string-keyed extras and
 * starting it from the given Context. Group chats carry key_group_id and private chats
 * key_user_id, while the display name always goes under key_group_name. The overloads that carry
 * forwarded messages always open ChatActivity; the others pick SecretChatActivity when their
 * encrypt flag is set.
 */
package ai.ralnerel.eachchat.android.chat.home;

import ai.ralnerel.eachchat.android.encrypt.SecretChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public class ChatStart{

	public static void start(Context context, String toGroupId, String toGroupName, boolean isEncrypt) {
		Intent intent = new Intent(context, isEncrypt ? SecretChatActivity.class : ChatActivity.class);
		intent.putExtra("key_group_id", toGroupId);
		intent.putExtra("key_group_name", toGroupName);
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target
		// in the task instead of stacking a second chat on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void start(Context context, String toGroupId, String toGroupName, List<Message> messageList) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("key_group_id", toGroupId);
		intent.putExtra("key_group_name", toGroupName);
		// The cast is checked at run time, so the list must be a Serializable implementation such
		// as ArrayList, or this line throws ClassCastException.
		intent.putExtra("key_forward_message", (Serializable) messageList);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void start(Context context, String toGroupId, String toGroupName, long targetMsgId, boolean isEncrypt) {
		Intent intent = new Intent(context, isEncrypt ? SecretChatActivity.class : ChatActivity.class);
		intent.putExtra("key_group_id", toGroupId);
		intent.putExtra("key_group_name", toGroupName);
		intent.putExtra("key_target_msg_id", targetMsgId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startPrivateChat(Context context, String toUserId, String toUserName, boolean isPrivateSecret) {
		Intent intent = new Intent(context, isPrivateSecret ? SecretChatActivity.class : ChatActivity.class);
		intent.putExtra("key_user_id", toUserId);
		intent.putExtra("key_group_name", toUserName);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startPrivateChat(Context context, String toUserId, String toUserName, List<Message> messageList) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("key_user_id", toUserId);
		intent.putExtra("key_group_name", toUserName);
		intent.putExtra("key_forward_message", (Serializable) messageList);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
