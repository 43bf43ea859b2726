/*
 * Forwards the CallArgs found in the mvrx:arg extra to the home route as separate extras, then
 * finishes, so it never stays on screen; without that extra it finishes at once.
 */
package ai.ralnerel.eachchat.android.chat.call

import app.backup.prefs.BaseCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/chat/trans")
class TransTempActivity : BaseCompatActivity() {
    lateinit var callArgs: CallArgs;

    override fun init() {
        if (intent.hasExtra("mvrx:arg")) {
            callArgs = intent.getParcelableExtra<CallArgs>("mvrx:arg")!!;
        } else {
            // Returning here keeps the unset lateinit callArgs from being read below.
            finish();
            return;
        }
        // Forward the call arguments to the home screen, then close this trampoline
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/home")
                .withString("key_room_id", callArgs.roomId)
                .withString("key_call_id", callArgs.callId)
                .withString("key_user_id", callArgs.participantUserId)
                .withBoolean("key_is_video_call", callArgs.isVideoCall).navigation();

        finish();
    }
}
