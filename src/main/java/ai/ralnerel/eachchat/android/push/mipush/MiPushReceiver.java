/*
 * Handles Xiaomi push callbacks. An arrived notification triggers the app's notify and badge
 * refresh, and a click goes to PushMessageHelper.handleClick. A register result stores the token;
 * command results are only passed to the SDK base class.
 */
package ai.ralnerel.eachchat.android.push.mipush;

import app.push.PushMessageHelper;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        PushMessageHelper.notifyMessage(context);
        PushMessageHelper.refreshBadge(context);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        PushMessageHelper.handleClick(context);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The argument list may be null or short, so each argument is read only if present and is
        // otherwise null. For example, ["tok"] gives cmdArg1 "tok" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // The token is saved only for a register command whose result code is 0, and it is the
        // first argument.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                PushMessageHelper.saveToken(cmdArg1);
            }
        }
    }
}
