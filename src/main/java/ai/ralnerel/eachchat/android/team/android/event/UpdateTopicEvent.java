/*
 * Event carrying an optional topic id, which stays null when built without arguments.
 */
package ai.ralnerel.eachchat.android.team.android.event;

public class UpdateTopicEvent {
    private String topicId;

    public UpdateTopicEvent() {
    }

    public UpdateTopicEvent(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }
}
