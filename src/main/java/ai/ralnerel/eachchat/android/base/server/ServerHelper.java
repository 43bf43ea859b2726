/*
 * Process-wide singleton that holds the Application context, a main-thread Handler and startup for
 * the download and upload queues. init must be called before getContext, which otherwise throws;
 * init sizes the two thread pools and restores saved tasks from their DAOs.
 */
package ai.ralnerel.eachchat.android.base.server;

import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.server.exception.TaskException;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.server.db.DownloaderDao;
import app.server.db.UploaderDao;

import java.util.Objects;

public class ServerHelper {

    /**
     * Rebuilt on every call, so it follows whatever server host NetConstant currently reports.
     */
    public static String DEFAULT_UPLOAD_URL() {
        return NetConstant.getServerHostWithProtocol() + "/api/services/file/v1/dfs/upload";
    }

    private Application context;
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public static long REFRESH_TIME = 300;

    private ServerHelper() {

    }


    /**
     * Posts to a Handler on the main looper, so the runnable runs later on the UI thread even when
     * called from that thread.
     */
    public void runOnUiThread(Runnable runnable) {
        getDelivery().post(runnable);
    }

    /**
     * The holder class is only loaded on the first call, which creates the single instance lazily
     * without locking.
     */
    public static ServerHelper getInstance() {
        return StoreSDKHolder.holder;
    }

    /**
     * Downloads get two core threads and uploads one, and each pool is sized before stored tasks
     * are restored into it.
     */
    public ServerHelper init(Application context) {
        this.context = context;
        Downloader.getInstance().getThreadPool().setCorePoolSize(2);
        Downloader.restore(DownloaderDao.getInstance().getAll());
        Uploader.getInstance().getThreadPool().setCorePoolSize(1);
        Uploader.restore(UploaderDao.getInstance().getAll());
        return this;
    }

    public Application getContext() {
        Objects.requireNonNull(context, "Please call ServerHelper.getInstance().init() first in application!");
        return context;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /**
     * A null response is ignored; any code of 400 or more, such as 404 or 500, becomes a
     * TaskException carrying the response.
     */
    public void handleResponse(Response response) throws TaskException {
        if (response == null) {
            return;
        }
        if (response.getCode() >= 400) {
            throw new TaskException(response);
        }
    }

    private static class StoreSDKHolder {
        private static ServerHelper holder = new ServerHelper();
    }
}
