package ai.ralnerel.eachchat.android.base.event.voicevideocall;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the call screen for an incoming call notice (status type 106) of the business server.
 */
public class VoiceVideoStart {

    public static void accept(Context context, AudioVideoChatNoticeValue value) {
        Intent intent = new Intent();
        intent.setClassName(context, "ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity");
        intent.putExtra("key_user_id", value.getUserAccount());
        // Any call type but 101 (outgoing) makes the screen show the invitation held in "value".
        intent.putExtra("call_type", 102);
        intent.putExtra("value", value);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
