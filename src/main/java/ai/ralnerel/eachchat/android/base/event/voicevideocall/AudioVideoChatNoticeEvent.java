/*
 * Wraps one call notice value in an event object that fixes the value at construction; nothing
 * rejects null.
 */
package ai.ralnerel.eachchat.android.base.event.voicevideocall;

public class AudioVideoChatNoticeEvent {

    private final AudioVideoChatNoticeValue value;

    public AudioVideoChatNoticeEvent(AudioVideoChatNoticeValue value) {
        this.value = value;
    }

    public AudioVideoChatNoticeValue getValue() {
        return value;
    }
}
