/*
 * Posts one local file as a multipart form to the teams upload endpoint and reports to its
 * listeners on the main thread. start sets WAITING and queues run on Uploader's pool. run sends
 * the file, with the token header when one was given, and reads the answer's "obj" member into the
 * UploadResultObj passed to onFinish. Any IO or runtime failure ends in ERROR with onError, unless
 * pause cancelled the call and set PAUSE.
 */
package ai.ralnerel.eachchat.android.base.server.task;

import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One upload, known by its progress's tag: the file posted to the file service on the uploader's pool. */
public class UploadTask {

    public final Progress progress;
    private final List<MyUploadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null means the request goes without a token header.
     */
    private String token;
    private volatile Call call;

    public UploadTask(Progress progress) {
        this.progress = progress;
    }

    /** The upload token the teams API gave for this file (sent as the "token" header). */
    public UploadTask channelFileToken(String token) {
        this.token = token;
        return this;
    }

    public UploadTask save() {
        progress.date = System.currentTimeMillis();
        return this;
    }

    public UploadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public UploadTask register(MyUploadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void unRegister(Object tag) {
        for (MyUploadListener listener : listeners) {
            if (tag == null ? listener.tag == null : tag.equals(listener.tag)) listeners.remove(listener);
        }
    }

    public void pause() {
        Call current = call;
        if (current != null) current.cancel();
        // Only a queued or running upload becomes PAUSE, and no listener is told.
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
        }
    }

    public UploadTask start() {
        progress.status = Progress.WAITING;
        Uploader.getInstance().getThreadPool().execute(this::run);
        return this;
    }

    private void run() {
        File file = new File(progress.filePath);
        progress.status = Progress.LOADING;
        // The size is read when the upload starts; File.length gives 0 for a file that does not
        // exist.
        progress.totalSize = file.length();
        post(l -> l.onStart(progress));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request.Builder request = new Request.Builder().url(NetConstant.baseUrl() + "/api/apps/teams/v1/file/upload").post(body);
        if (token != null) request.header("token", token);
        call = new OkHttpClient().newCall(request.build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // A missing or null "obj" gives a null result, which the next lines treat as a
            // failure. A body that is not JSON makes Gson throw a runtime exception, which is
            // caught along with the IO ones.
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            UploadResultObj result = new Gson().fromJson(json.get("obj"), UploadResultObj.class);
            if (result == null) throw new IOException("no file in the answer");
            // No progress is reported while sending; currentSize jumps to totalSize only once the
            // answer has been read.
            progress.currentSize = progress.totalSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(l -> l.onFinish(progress, result));
        } catch (IOException | RuntimeException e) {
            if (progress.status == Progress.PAUSE) return;
            progress.status = Progress.ERROR;
            post(l -> l.onError(progress, e));
        }
    }

    private void post(Consumer<MyUploadListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MyUploadListener listener : listeners) event.accept(listener);
        });
    }
}
