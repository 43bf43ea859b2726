/*
 * Declares get and set accessors for a trust record's user, device, score, signature and public
 * key.
 */
package app.cache;

public interface TrustEntityAccessor {
    String getUserId();
    void setUserId(String value);
    double getTrustScore();
    void setTrustScore(double value);
    String getDeviceId();
    void setDeviceId(String value);
    String getSignature();
    void setSignature(String value);
    String getPublicKey();
    void setPublicKey(String value);
}
