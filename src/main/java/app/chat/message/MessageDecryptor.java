/*
 * Replaces each message's encrypted content in place with its decrypted form, using the message's
 * secret id to pick the key. When a message has no secret id or no content, or decryption returns
 * null, its content becomes a small JSON object whose text field holds a localized error string.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.TextUtils;

import app.resources.AppGlobals;
import app.encryption.EncryptionManager;

import java.util.List;

public class MessageDecryptor {

    public static void decryptAll(List<Message> messages) {
        // A null list is a no-op; null elements are skipped inside decryptMessage.
        if (messages == null) return;
        for (Message message : messages) {
            MessageDecryptor.decryptMessage(message);
        }
    }

    public static void decryptMessage(Message message) {
        if (message == null) return;
        String secretId = message.getSecretId();
        Object content = message.getContent();
        if (TextUtils.isEmpty(secretId) || content == null) {
            showDecryptError(message);
            return;
        }
        String decrypted = EncryptionManager.getInstance().decrypt(secretId, content.toString());
        if (decrypted == null) {
            showDecryptError(message);
            return;
        }
        // The decrypted string goes through getMsgContent before being stored, replacing the
        // ciphertext on the same message object.
        message.setContent(message.getMsgContent(decrypted));
    }

    public static void showDecryptError(Message message) {
        if (message == null) return;
        Context context = AppGlobals.getAppContext();
        String text = context.getString(ai.ralnerel.eachchat.R.string.message_decrypted_error);
        // For a localized text X the content becomes {"text":"X"}, with the text inserted exactly
        // as the resource returns it.
        message.setContent("{\"text\":\"" + text + "\"}");
    }
}
