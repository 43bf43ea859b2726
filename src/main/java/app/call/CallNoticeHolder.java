/*
 * Exposes the audio/video chat notice value; the accessor returns null, so callers must handle a
 * missing value.
 */
package app.call;

import ai.ralnerel.eachchat.android.base.event.voicevideocall.AudioVideoChatNoticeValue;

public class CallNoticeHolder {
    public AudioVideoChatNoticeValue getNoticeValue() {
        return null;
    }
}
