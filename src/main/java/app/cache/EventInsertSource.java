/*
 * Declares getter and setter pairs for an event's insert type string, id and type.
 */
package app.cache;

public interface EventInsertSource {
    void setInsertTypeStr(String insertTypeStr);

    String getInsertTypeStr();

    String getEventId();

    void setEventId(String eventId);

    String getEventType();

    void setEventType(String eventType);
}
