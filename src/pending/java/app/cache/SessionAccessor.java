/*
 * Declares get and set methods for a session: expiry and priority numbers, password, session id,
 * server and realm URLs, user id, an enabled flag, and links to event, annotation-summary and
 * read-receipt entities.
 */
package app.cache;

import sdk.android.core.internal.storage.database.model.EventAnnotationsSummaryEntity;
import sdk.android.core.internal.storage.database.model.EventEntity;
import sdk.android.core.internal.storage.database.model.ReadReceiptsSummaryEntity;

public interface SessionAccessor {

    /**
     * Expiry is a primitive long and priority a primitive int, so neither can hold null; an unset
     * value reads as 0.
     */
    long getExpiry();
    void setExpiry(long expiry);
    int getPriority();
    void setPriority(int priority);
    String getPassword();
    void setPassword(String password);
    String getSessionId();
    void setSessionId(String sessionId);
    String getServerUrl();
    void setServerUrl(String serverUrl);
    boolean isValid();
    void setEnabled(boolean enabled);
    String getRealmUrl();
    void setRealmUrl(String realmUrl);
    String getUserId();
    void setUserId(String userId);
    EventEntity getSessionState();
    void setSessionState(EventAnnotationsSummaryEntity sessionState);
    EventAnnotationsSummaryEntity getState();
    /**
     * The sync user is typed as a read-receipts summary entity in both its getter and its setter.
     */
    ReadReceiptsSummaryEntity getSyncUser();
    void setSyncUser(ReadReceiptsSummaryEntity syncUser);
    void setSyncState(EventEntity syncState);

}
