/*
 * Event carrying an optional key; the no-argument constructor leaves the key null.
 */
package ai.ralnerel.eachchat.android.team.android.event;

public class UpdateDataEvent {
    private String key;

    public UpdateDataEvent(String key) {
        this.key = key;
    }

    public UpdateDataEvent() {
    }

    public String getKey() {
        return key;
    }
}
