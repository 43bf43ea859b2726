// Stands in for Olm's inbound Megolm group session (the native Olm library, which cannot load on this host):
// the receiving side of a room key, made from a session key or from an exported one. It decrypts the messages
// of OlmOutboundGroupSession from its first known index on, and exports itself at any later index.
package org.matrix.olm;

public class OlmInboundGroupSession {
    private final byte[] sessionId;
    private final int firstIndex;
    private final byte[] firstRatchet;

    /** A session from a session key (as OlmOutboundGroupSession.sessionKey gives it). */
    public OlmInboundGroupSession(String sessionKey) throws OlmException {
        MegolmRatchet.Key key = MegolmRatchet.importKey(sessionKey);
        sessionId = key.sessionId;
        firstIndex = key.index;
        firstRatchet = key.ratchet;
    }

    /** A session from an exported key (as export gives it). */
    public static OlmInboundGroupSession importSession(String exported) throws OlmException {
        return new OlmInboundGroupSession(exported);
    }

    public String sessionIdentifier() {
        return MegolmRatchet.encode(sessionId);
    }

    public int firstKnownIndex() {
        return firstIndex;
    }

    /** The key of this session from messageIndex on; fails for an index before the first known one. */
    public String export(int messageIndex) throws OlmException {
        return MegolmRatchet.exportKey(sessionId, messageIndex, ratchetAt(messageIndex));
    }

    public DecryptMessageResult decryptMessage(String ciphertext) throws OlmException {
        int messageIndex = MegolmRatchet.indexOf(ciphertext);
        DecryptMessageResult result = new DecryptMessageResult();
        result.mDecryptedMessage = MegolmRatchet.decrypt(ratchetAt(messageIndex), messageIndex, ciphertext);
        result.mIndex = messageIndex;
        return result;
    }

    private byte[] ratchetAt(int messageIndex) throws OlmException {
        if (messageIndex < firstIndex) {
            throw new OlmException(OlmException.EXCEPTION_CODE_UNKNOWN_MESSAGE_INDEX, "Unknown message index " + messageIndex);
        }
        byte[] ratchet = firstRatchet;
        for (int i = firstIndex; i < messageIndex; i++) ratchet = MegolmRatchet.advance(ratchet);
        return ratchet;
    }

    public static class DecryptMessageResult {
        public String mDecryptedMessage;
        public long mIndex;
    }
}
