package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;

/**
 * Told about the steps of one upload (UploadTask.register), on the main thread; the tag names the
 * listener so that unRegister can remove it again.
 */
public abstract class MyUploadListener {
    public final Object tag;

    public MyUploadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public void onProgress(Progress progress) {
    }

    public abstract void onError(Progress progress, Throwable e);

    public abstract void onFinish(Progress progress, UploadResultObj obj);
}
