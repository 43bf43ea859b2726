package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

/** One download, known by its progress's tag. */
public class DownloadTask {

    public final Progress progress;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }
}
