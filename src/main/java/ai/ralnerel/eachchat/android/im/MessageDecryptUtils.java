/*
 * Decrypts message content in place, using each message's secret id as the session key for
 * EncryptionManager. A message that has no key or no content, or whose decryption returns null,
 * gets a JSON text body holding a localized error string instead. A null list or null message is
 * skipped.
 */
package ai.ralnerel.eachchat.android.im;

import ai.ralnerel.eachchat.R;
import app.resources.AppGlobals;
import app.encryption.EncryptionManager;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import java.util.List;

public class MessageDecryptUtils {

    public static void decryptMessages(List<Message> messages) {
        if (messages == null) {
            return;
        }
        for (Message message: messages) {
            decryptMessage(message);
        }
    }

    public static void decryptMessage(Message message) {
        if (message == null) {
            return;
        }
        String sessionKey = message.getSecretId();
        Object result = message.getContent();
        // TextUtils.isEmpty treats a null and an empty secret id alike, so both take the error
        // path.
        if (TextUtils.isEmpty(sessionKey) || result == null) {
            handleDecryptedError(message);
        } else {
            String content = EncryptionManager.getInstance().decrypt(sessionKey, result.toString());
            if (content == null) {
                handleDecryptedError(message);
            } else {
                // The decrypted string goes through getMsgContent before it replaces the content.
                message.setContent(message.getMsgContent(content));
            }
        }
    }

    private static void handleDecryptedError(Message message) {
        if (message == null) {
            return;
        }
        message.setContent("{\"text\":\"" + AppGlobals.getAppContext().getString(R.string.message_decrypted_error) + "\"}");
    }
}
