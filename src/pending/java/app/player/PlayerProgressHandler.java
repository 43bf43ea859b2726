/*
 * Drives a once-per-second tick on message 100 that reschedules itself only while the owner's
 * state is 220 or 320, so any other state ends the loop. In state 220 it adds the wall-clock
 * seconds since a stored start string to an elapsed total sent to the overlay listener; in state
 * 320 it mirrors the media player's position onto the progress bar and progress listener. Any
 * exception is swallowed, which also ends the loop because no new message is sent.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

public class PlayerProgressHandler extends Handler {

    public final AudioPlayer owner;

    public PlayerProgressHandler(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 100) {
                Duration dt;
                if (AudioPlayer.getState(owner) == 220) {
                    // The start string has whole-second precision and is reset to now on each
                    // tick, so each tick adds only the seconds since the previous one.
                    dt = Duration.fromTimeString(AudioPlayer.getStartTime(owner));
                    AudioPlayer.setElapsed(owner, AudioPlayer.getElapsed(owner) + dt.totalSeconds);
                    AudioPlayer.setStartTime(owner, Duration.formatTimestamp(dt.nowMillis));
                    // Only hours, minutes and seconds are shown, so days drop out: 90061 elapsed
                    // seconds reads 01:01:01.
                    dt = Duration.fromSeconds(AudioPlayer.getElapsed(owner));
                    if (AudioPlayer.getOverlayListener(owner) != null) {
                        AudioPlayer.getOverlayListener(owner).onTimeChanged(AudioPlayer.getElapsed(owner),
                                String.format("%02d:%02d:%02d", dt.hours, dt.minutes, dt.seconds));
                    }
                    AudioPlayer.getHandler(owner).sendEmptyMessageDelayed(100, 1000);
                } else if (AudioPlayer.getState(owner) == 320) {
                    int position = AudioPlayer.getMediaPlayer(owner).getCurrentPosition();
                    if (AudioPlayer.getProgressBar(owner) != null) {
                        AudioPlayer.getProgressBar(owner).setProgress(position);
                    }
                    // Position is in milliseconds; 75500 ms becomes 75 seconds and is shown as
                    // 00:01:15.
                    dt = Duration.fromSeconds(position / 1000);
                    if (AudioPlayer.getProgressListener(owner) != null) {
                        AudioPlayer.getProgressListener(owner).onTimeChanged(position / 1000,
                                String.format("%02d:%02d:%02d", dt.hours, dt.minutes, dt.seconds));
                    }
                    AudioPlayer.getHandler(owner).sendEmptyMessageDelayed(100, 1000);
                }
            }
        } catch (Exception e) {
            return;
        }
    }
}
