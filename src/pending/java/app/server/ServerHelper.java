/*
 * Process-wide singleton that holds the Application and a main-thread Handler. init2 stores the
 * application, sets download threads to 2 and upload threads to 1, and loads every saved task from
 * both DAOs into the transfer managers. getApplication requires init2 to have run first.
 */
package app.server;

import app.server.db.DownloaderDao;
import app.server.db.UploaderDao;
import app.server.transfer.DownloadManager;
import app.server.transfer.UploadManager;
import app.util.Preconditions;

import ai.ralnerel.eachchat.android.base.net.NetConstant;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ServerHelper {

    public static String getUploadUrl() {
        // The URL is rebuilt on each call from the current base URL.
        return NetConstant.baseUrl() + "/api/services/file/v1/dfs/upload";
    }

    public static long timeout = 300L;

    public Application application;
    public Handler mainHandler;

    private static class ServerHelperHolder {
        public static ServerHelper INSTANCE = new ServerHelper();

        public static ServerHelper getInstance() {
            return INSTANCE;
        }
    }

    public static ServerHelper getInstance() {
        return ServerHelperHolder.getInstance();
    }

    public ServerHelper() {
        // The handler is bound to the main looper, so post2 queues runnables on the main thread
        // from any calling thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void post2(Runnable run) {
        getMainHandler().post(run);
    }

    public ServerHelper init2(Application context) {
        this.application = context;

        DownloadManager.getInstance().getConfig().setMaxThreads(2);
        // getAll returns every stored row, not only unfinished ones.
        DownloadManager.setTasks(DownloaderDao.getInstance().getAll());

        UploadManager.getInstance().getConfig().setMaxThreads(1);
        UploadManager.setTasks(UploaderDao.getInstance().getAll());

        return this;
    }

    public Application getApplication() {
        // application stays null until init2 runs, so calling this earlier fails the check.
        Preconditions.checkNotNull(application, "Please call ServerHelper.getInstance().init() first in application!");
        return application;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
