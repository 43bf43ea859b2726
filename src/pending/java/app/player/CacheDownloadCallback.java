/*
 * Turns the outcome of a download into player actions: success plays the downloaded file, while
 * error, pause and cancel tell the owner's progress listener that playback is complete. Start and
 * progress events are ignored.
 */
package app.player;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

import app.server.callback.ProgressCallback;

import java.io.File;

public class CacheDownloadCallback extends ProgressCallback {
    public final AudioPlayer owner;
    public final boolean useCache;

    public CacheDownloadCallback(AudioPlayer owner, Object tag, boolean useCache) {
        // The tag is handed unchanged to the ProgressCallback constructor.
        super(tag);
        this.owner = owner;
        this.useCache = useCache;
    }

    @Override
    public void onStart(Progress progress) {

    }

    @Override
    public void onProgress(Progress progress) {

    }

    @Override
    public void onError(Progress progress, Throwable e) {
        // The listener may be absent, so it is checked before being called.
        if (AudioPlayer.getProgressListener(owner) != null) {
            AudioPlayer.getProgressListener(owner).onPlaybackComplete();
        }
    }

    @Override
    public void onSuccess(Progress progress, File file) {
        // Playback goes through AudioPlayer.getInstance() rather than owner, with the caching flag
        // given at construction.
        AudioPlayer.getInstance().play(file.getAbsolutePath(), useCache);
    }

    @Override
    public void onPause(Progress progress) {
        if (AudioPlayer.getProgressListener(owner) != null) {
            AudioPlayer.getProgressListener(owner).onPlaybackComplete();
        }
    }

    @Override
    public void onCancel(Progress progress) {
        if (AudioPlayer.getProgressListener(owner) != null) {
            AudioPlayer.getProgressListener(owner).onPlaybackComplete();
        }
    }
}
