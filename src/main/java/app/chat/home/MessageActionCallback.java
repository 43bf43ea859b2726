/*
 * Receives AudioPlayer playback events for one message and passes them to the owning
 * VoiceRecordController's playCallBack, doing nothing when no callback is set.
 */
package app.chat.home;

import app.player.AudioPlayer;

import ai.ralnerel.eachchat.android.im.model.Message;

public class MessageActionCallback implements AudioPlayer.PlaybackListener {

    public final VoiceRecordController owner;
    public final Message message;

    public MessageActionCallback(VoiceRecordController owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onPlayStarted() {
        if (owner.playCallBack != null) {
            owner.playCallBack.onPlayFailed(message);
        }
    }

    @Override
    public void onPlayFinished() {
        if (owner.playCallBack != null) {
            owner.playCallBack.onPlayEnd(message);
        }
    }

    @Override
    public void onProgress(long millis, String strTime) {
    }

    @Override
    public void onTimeUpdate(long millis, String strTime) {

    }
}
