/*
 * Declares getter and setter pairs for four fields: sid, send attempt count, session token and
 * client secret.
 */
package app.cache;

public interface PendingThreePidFields {

    void setSid(String sid);

    void setSendAttempt(int sendAttempt);

    String getSessionToken();

    void setSessionToken(String sessionToken);

    void setClientSecret(String clientSecret);

    String getClientSecret();

    int getSendAttempt();

    String getSid();
}
