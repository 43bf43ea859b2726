/*
 * Tears down playback when the media player reaches its end: it sets the owner's state to 310,
 * drops queued tick messages, stops and releases the player, zeroes the progress bar and notifies
 * the progress listener.
 */
package app.player;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer owner;

    public PlayerCompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // With state 310 set and message 100 removed, PlayerProgressHandler, which acts only in
        // states 220 and 320, stops rescheduling its tick.
        AudioPlayer.setState(owner, 310);
        AudioPlayer.getHandler(owner).removeMessages(100);
        AudioPlayer.getMediaPlayer(owner).stop();
        AudioPlayer.getMediaPlayer(owner).release();
        if (AudioPlayer.getProgressBar(owner) != null) {
            AudioPlayer.getProgressBar(owner).setProgress(0);
        }
        if (AudioPlayer.getProgressListener(owner) != null) {
            AudioPlayer.getProgressListener(owner).onPlaybackComplete();
        }
    }
}
