/*
 * Shows a short Playback_failed toast on any MediaPlayer error and ignores the what and extra
 * codes.
 */
package preview.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.previewlibrary.GPVideoPlayerActivity;

public class PlaybackErrorListener implements
        MediaPlayer.OnErrorListener {

    public final GPVideoPlayerActivity activity;

    public PlaybackErrorListener(GPVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity, PreviewStringRes.Playback_failed, Toast.LENGTH_SHORT).show();
        // Returning false reports the error as unhandled, so MediaPlayer then calls its completion
        // listener if one is set.
        return false;
    }
}
