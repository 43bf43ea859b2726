/*
 * Builds explicit intents that open a voice-call or video-call activity for a target user. The two
 * methods differ only in the activity class; both pass the same user id and call-type extras.
 */
package app.call;

import android.content.Context;
import android.content.Intent;

public class CallLauncher {

    /**
     * 开启语音通话
     */
    public static void startVoiceCall(Context context, String toUserId) {
        Intent jumpIntent = new Intent();
        // setClassName resolves the class name inside the package of the given context.
        jumpIntent.setClassName(context, "ai.ralnerel.yql.android.voicevideocall.VoiceCallActivity");
        jumpIntent.putExtra("key_user_id", toUserId);
        jumpIntent.putExtra("call_type", 101);
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context without a new task fails.
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(jumpIntent);
    }

    /**
     * 开启视频通话
     */
    public static void startVideoCall(Context context, String toUserId) {
        Intent jumpIntent = new Intent();
        jumpIntent.setClassName(context, "ai.ralnerel.yql.android.voicevideocall.VideoCallActivity");
        jumpIntent.putExtra("key_user_id", toUserId);
        jumpIntent.putExtra("call_type", 101);
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(jumpIntent);
    }
}
