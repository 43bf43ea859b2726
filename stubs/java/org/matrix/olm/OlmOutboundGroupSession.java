// Stands in for Olm's outbound Megolm group session (the native Olm library, which cannot load on this host):
// the sending side of a room key. Each message is encrypted with a key of its own, taken from a hash ratchet that
// only moves forward, so a session key given away at index n opens the messages from n on and none before.
// The wire format is this stand-in's own; the message keys are real (AES-GCM, JDK crypto).
package org.matrix.olm;

import java.security.SecureRandom;

public class OlmOutboundGroupSession {
    private final byte[] sessionId = new byte[32];
    private byte[] ratchet = new byte[32];
    private int index;

    public OlmOutboundGroupSession() {
        SecureRandom random = new SecureRandom();
        random.nextBytes(sessionId);
        random.nextBytes(ratchet);
    }

    public synchronized String sessionIdentifier() {
        return MegolmRatchet.encode(sessionId);
    }

    /** The index of the next message. */
    public synchronized int messageIndex() {
        return index;
    }

    /** The key that opens this session from the next message on (what is shared with the room's devices). */
    public synchronized String sessionKey() {
        return MegolmRatchet.exportKey(sessionId, index, ratchet);
    }

    public synchronized String encryptMessage(String plaintext) throws OlmException {
        String ciphertext = MegolmRatchet.encrypt(ratchet, index, plaintext);
        ratchet = MegolmRatchet.advance(ratchet);
        index++;
        return ciphertext;
    }
}
