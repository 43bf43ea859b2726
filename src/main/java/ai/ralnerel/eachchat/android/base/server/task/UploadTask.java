package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

/** One upload, known by its progress's tag. */
public class UploadTask {

    public final Progress progress;

    public UploadTask(Progress progress) {
        this.progress = progress;
    }
}
