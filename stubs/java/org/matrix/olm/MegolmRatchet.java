// Part of the stand-in for the native Olm library (cannot load on this host): the hash ratchet, the session-key
// format and the message format of the Megolm stand-in (OlmOutboundGroupSession, OlmInboundGroupSession).
// Session key: base64(0x02 | index (4) | ratchet (32) | session id (32)). Message: base64(0x03 | index (4) | AES-GCM).
package org.matrix.olm;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MegolmRatchet {
    private static final byte KEY_VERSION = 2;
    private static final byte MESSAGE_VERSION = 3;

    static final class Key {
        byte[] sessionId;
        int index;
        byte[] ratchet;
    }

    private MegolmRatchet() {
    }

    static String encode(byte[] bytes) {
        return Base64.getEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] decode(String text) throws OlmException {
        try {
            return Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "Not base64");
        }
    }

    /**
     * The ratchet is one SHA-256 chain, so reaching index n from the first known index takes n
     * hashes; Olm's Megolm ratchet has four parts that advance at different rates, so it can jump
     * far ahead in a few steps.
     */
    static byte[] advance(byte[] ratchet) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(ratchet);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String exportKey(byte[] sessionId, int index, byte[] ratchet) {
        return encode(ByteBuffer.allocate(69).put(KEY_VERSION).putInt(index).put(ratchet).put(sessionId).array());
    }

    static Key importKey(String text) throws OlmException {
        byte[] bytes = decode(text);
        if (bytes.length != 69 || bytes[0] != KEY_VERSION) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "Not a session key");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 1, 68);
        Key key = new Key();
        key.index = buffer.getInt();
        key.ratchet = new byte[32];
        buffer.get(key.ratchet);
        key.sessionId = new byte[32];
        buffer.get(key.sessionId);
        return key;
    }

    static int indexOf(String ciphertext) throws OlmException {
        byte[] bytes = decode(ciphertext);
        if (bytes.length < 5 || bytes[0] != MESSAGE_VERSION) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "Not a Megolm message");
        }
        return ByteBuffer.wrap(bytes, 1, 4).getInt();
    }

    static String encrypt(byte[] ratchet, int index, String plaintext) throws OlmException {
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, ratchet, plaintext.getBytes(StandardCharsets.UTF_8));
        return encode(ByteBuffer.allocate(5 + sealed.length).put(MESSAGE_VERSION).putInt(index).put(sealed).array());
    }

    static String decrypt(byte[] ratchet, int index, String ciphertext) throws OlmException {
        byte[] bytes = decode(ciphertext);
        return new String(cipher(Cipher.DECRYPT_MODE, ratchet, Arrays.copyOfRange(bytes, 5, bytes.length)), StandardCharsets.UTF_8);
    }

    /** AES-256-GCM with a key and an IV of their own for each ratchet step. */
    private static byte[] cipher(int mode, byte[] ratchet, byte[] input) throws OlmException {
        // Olm derives its message keys with HKDF and seals messages with AES-256-CBC, a truncated
        // HMAC-SHA-256 and an Ed25519 signature; here the key and IV come from HMAC-SHA-256 of the
        // ratchet, and the AES-GCM tag is the only check.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(ratchet, "HmacSHA256"));
            byte[] key = mac.doFinal("MEGOLM_KEYS".getBytes(StandardCharsets.US_ASCII));
            byte[] iv = Arrays.copyOf(mac.doFinal("MEGOLM_IV".getBytes(StandardCharsets.US_ASCII)), 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new OlmException(OlmException.EXCEPTION_CODE_BAD_MESSAGE, "Cannot decrypt: " + e.getMessage());
        }
    }
}
