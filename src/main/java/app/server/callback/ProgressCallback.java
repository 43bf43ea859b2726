package app.server.callback;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

import java.io.File;

/**
 * Told about the steps of one transfer (DownloadTask.register); the tag names the listener so that
 * unRegister can remove it again. Called on the main thread.
 */
public abstract class ProgressCallback {

    public final Object tag;

    public ProgressCallback(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress, Throwable e);

    public abstract void onFinish(Progress progress, File file);

    public abstract void onRemove(Progress progress);

    public abstract void onPause(Progress progress);
}
