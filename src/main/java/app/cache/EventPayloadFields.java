/*
 * Declares getter and setter pairs for an event's payload and timestamp strings.
 */
package app.cache;

public interface EventPayloadFields {
    void setPayload(String payload);

    String getPayload();

    String getTimestamp();

    void setTimestamp(String timestamp);
}
