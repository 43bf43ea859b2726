package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.resources.AppGlobals;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The downloads of the app: their tasks by tag, run on one thread pool whose size the application
 * sets at start. restore brings back the tasks kept in the transfer table, as they were.
 */
public class Downloader {

    private static final Downloader INSTANCE = new Downloader();

    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(1, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();

    private Downloader() {
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    /** The app's download folder. */
    synchronized void remove(String tag) {
        tasks.remove(tag);
    }

    public String getFolder() {
        Context context = AppGlobals.appContext;
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (folder != null ? folder : new File(context.getFilesDir(), "download")).getAbsolutePath();
    }

    /** A new task (or the one kept under this tag) that downloads url into the app's download folder. */
    public static DownloadTask request(String tag, String url) {
        DownloadTask task = INSTANCE.getTask(tag);
        if (task != null && url.equals(task.progress.url)) {
            return task;
        }
        Progress progress = new Progress();
        progress.tag = tag;
        progress.url = url;
        progress.folder = INSTANCE.getFolder();
        String name = Uri.parse(url).getLastPathSegment();
        progress.fileName = name == null || name.isEmpty() ? String.valueOf(url.hashCode()) : name;
        task = new DownloadTask(progress);
        synchronized (INSTANCE) {
            INSTANCE.tasks.put(tag, task);
        }
        return task;
    }

    /** As above, for a secret chat's file: its name, its own address and its size, which the download URL does not give. */
    public static DownloadTask request(String tag, String url, String fileName, String originUrl, long size) {
        DownloadTask task = request(tag, url).fileName(fileName);
        task.setOriginUrl(originUrl);
        task.progress.totalSize = size;
        return task;
    }

    public static void restore(List<Progress> saved) {
        synchronized (INSTANCE) {
            for (Progress progress : saved) {
                if (progress.tag != null && !INSTANCE.tasks.containsKey(progress.tag)) {
                    INSTANCE.tasks.put(progress.tag, new DownloadTask(progress));
                }
            }
        }
    }
}
