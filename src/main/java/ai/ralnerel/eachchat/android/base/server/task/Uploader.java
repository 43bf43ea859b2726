package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.db.Progress;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The uploads of the app: their tasks by tag, run on one thread pool whose size the application
 * sets at start. restore brings back the tasks kept in the transfer table, as they were.
 */
public class Uploader {

    private static final Uploader INSTANCE = new Uploader();

    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(1, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Map<String, UploadTask> tasks = new LinkedHashMap<>();

    private Uploader() {
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static Uploader getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public synchronized UploadTask getTask(String tag) {
        return tasks.get(tag);
    }

    /** A new task (or the one kept under this tag) that uploads the file at filePath. */
    public static UploadTask request(String tag, String filePath) {
        synchronized (INSTANCE) {
            UploadTask task = INSTANCE.tasks.get(tag);
            if (task == null || !filePath.equals(task.progress.filePath)) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.filePath = filePath;
                progress.fileName = new java.io.File(filePath).getName();
                task = new UploadTask(progress);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    public static void restore(List<Progress> saved) {
        synchronized (INSTANCE) {
            for (Progress progress : saved) {
                if (progress.tag != null && !INSTANCE.tasks.containsKey(progress.tag)) {
                    INSTANCE.tasks.put(progress.tag, new UploadTask(progress));
                }
            }
        }
    }
}
