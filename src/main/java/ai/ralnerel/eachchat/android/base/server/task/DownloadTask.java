/*
 * Downloads one file over HTTP and reports each step to its listeners on the main thread. start
 * marks the shared Progress WAITING and queues run on Downloader's pool. run streams the body into
 * folder/fileName, updates currentSize and fraction after each buffer, and ends in FINISH or
 * ERROR. pause cancels the live call and sets PAUSE, which run checks before it starts and again
 * after a failure.
 */
package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.server.callback.ProgressCallback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One download, known by its progress's tag: fetched over HTTP into its folder on the downloader's pool. */
public class DownloadTask {

    public final Progress progress;
    /**
     * Copy-on-write, so unRegister can remove entries while it loops, and the main-thread loop in
     * post can run while another thread registers.
     */
    private final List<ProgressCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a pause on any thread sees the call that run set on a pool thread.
     */
    private volatile Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask save() {
        progress.date = System.currentTimeMillis();
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** The file's own address as its message gives it (a secret chat's file is fetched from another address). */
    public String originUrl;

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask register(ProgressCallback listener) {
        listeners.add(listener);
        return this;
    }

    public void unRegister(Object tag) {
        // Removes every listener whose tag equals the given one; a null tag matches only listeners
        // whose tag is null.
        for (ProgressCallback listener : listeners) {
            if (tag == null ? listener.tag == null : tag.equals(listener.tag)) listeners.remove(listener);
        }
    }

    /** The listener registered under this tag, or null. */
    public ProgressCallback getListener(Object tag) {
        for (ProgressCallback listener : listeners) {
            if (tag == null ? listener.tag == null : tag.equals(listener.tag)) return listener;
        }
        return null;
    }

    public void setStatus(int status) {
        progress.status = status;
    }

    /** Stops the download and forgets the task; with deleteFile, what was downloaded is deleted too. */
    public void remove(boolean deleteFile) {
        // Pausing first cancels the call and sets PAUSE, so run's catch block posts no error for
        // the removed task. filePath is set only once run has begun, so before that no file is
        // deleted.
        pause();
        Downloader.getInstance().remove(progress.tag);
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        post(l -> l.onRemove(progress));
    }

    public void pause() {
        Call current = call;
        if (current != null) current.cancel();
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
            post(l -> l.onPause(progress));
        }
    }

    public DownloadTask start() {
        // WAITING is set before queueing, so a pause that comes before a pool thread takes the
        // task turns it into PAUSE, and run then returns at once.
        progress.status = Progress.WAITING;
        Downloader.getInstance().getThreadPool().execute(this::run);
        return this;
    }

    private void run() {
        if (progress.status == Progress.PAUSE) return;
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        post(l -> l.onStart(progress));
        call = new OkHttpClient().newCall(new Request.Builder().url(progress.url).build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            long length = response.body().contentLength();
            // contentLength is -1 when the server sends no length; totalSize then keeps its
            // earlier value, such as the size given to Downloader.request.
            if (length >= 0) progress.totalSize = length;
            file.getParentFile().mkdirs();
            progress.currentSize = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    // With totalSize 12000, fraction is 0.25 after 3000 bytes; an unknown size of
                    // 0 keeps it at 0 until the end.
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
                    post(l -> l.onProgress(progress));
                }
            }
            // totalSize becomes the number of bytes actually written, replacing an unknown or
            // given size.
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(l -> l.onFinish(progress, file));
        } catch (IOException e) {
            // A call cancelled by pause fails with an IOException; the PAUSE status marks that
            // failure as wanted, so no error is reported.
            if (progress.status == Progress.PAUSE) return;
            progress.status = Progress.ERROR;
            post(l -> l.onError(progress, e));
        }
    }

    private void post(Consumer<ProgressCallback> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ProgressCallback listener : listeners) event.accept(listener);
        });
    }
}
