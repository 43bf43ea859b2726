/*
 * Getter and setter pairs for six string fields of a withheld-session record; the proxy copy and
 * detach code reads and writes entities through this interface.
 */
package app.cache;

public interface WithHeldSessionAccessor {
    String getSenderKey();
    String getReason();
    String getCodeString();
    String getRoomId();
    void setRoomId(String roomId);
    String getSessionId();
    void setSessionId(String sessionId);
    void setCodeString(String codeString);
    void setAlgorithm(String algorithm);

    String getAlgorithm();
    void setReason(String reason);
    void setSenderKey(String senderKey);
}
