/*
 * Declares getter and setter pairs for six fields: email, msisdn, client secret, send attempt
 * count, sid and submit URL. Both PendingThreePidEntity and its Realm proxy are used through this
 * interface.
 */
package app.cache;

public interface PendingThreePidAccessor {

    String getSubmitUrl();

    void setSid(String sid);

    void setMsisdn(String msisdn);

    String getEmail();

    void setSubmitUrl(String submitUrl);

    String getMsisdn();

    void setSendAttempt(int sendAttempt);

    void setClientSecret(String clientSecret);

    String getClientSecret();

    int getSendAttempt();

    void setEmail(String email);

    String getSid();
}
