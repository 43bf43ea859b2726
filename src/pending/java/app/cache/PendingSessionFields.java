/*
 * Declares getter and setter pairs for a session record. The fields are token id, request id,
 * session id, an owner typed as TrustLevelEntity, a validation flag, status, kind, reference,
 * display name, last attempt and expiry. The flag and the expiry use boxed types, so both can hold
 * null.
 */
package app.cache;

import app.crypto.gossip.types.TrustLevelEntity;

public interface PendingSessionFields {

    String getTokenId();

    String getRequestId();

    TrustLevelEntity getOwner();

    void setRequestId(String requestId);

    Boolean isValidated();

    String getSessionId();

    void setOwner(TrustLevelEntity owner);

    void setTokenId(String tokenId);

    String getLastAttempt();

    String getReference();

    void setReference(String reference);

    String getDisplayName();

    void setValidated(Boolean validated);

    void setDisplayName(String displayName);

    String getStatus();

    void setStatus(String status);

    void setExpiresAt(Long expiresAt);

    Long getExpiresAt();

    void setKind(String kind);

    String getKind();

    void setSessionId(String sessionId);

    void setLastAttempt(String lastAttempt);
}
