/*
 * Ties the voice detail animation to playback: the start callback begins it and the finish
 * callback stops it. Progress and time updates arrive but are ignored, so nothing else changes
 * during playback.
 */
package app.preview2;

import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;
import app.player.AudioPlayer;

public class VoiceDetailPlayListener implements AudioPlayer.PlaybackListener {
    private final VoiceDetailActivity activity;

    public VoiceDetailPlayListener(VoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, String value) {

    }

    @Override
    public void onTimeUpdate(long duration, String value) {

    }

    @Override
    public void onPlayStarted() {
        activity.startVoiceAnimation();
    }

    @Override
    public void onPlayFinished() {
        activity.stopVoiceAnimation();
    }
}
