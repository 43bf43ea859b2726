/*
 * Listens to Glide fetching the detail image as a local File. On success the file's path goes
 * straight to activity.showImage. On failure a worker thread fetches fileUrl into the app's cache
 * image folder and hands the result back to the main looper. There it is shown, or the original
 * Glide error is passed to activity.onLoadFailed.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import cc.shinichi.library.tool.common.HttpUtil;
import cc.shinichi.library.tool.file.FileUtil;

import java.io.File;

public class ImageDownloadListener implements RequestListener<File> {

    public final ImageDetailActivity activity;
    public final String fileUrl;

    public ImageDownloadListener(ImageDetailActivity activity, String fileUrl) {
        this.activity = activity;
        this.fileUrl = fileUrl;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<File> target, boolean isFirstResource) {
        // Glide could not load the file, so download it directly and show it on the main thread
        new Thread(() -> {
            // The name is the current time in milliseconds, with no extension, so downloads
            // started in different milliseconds get different file names.
            String fileName = String.valueOf(System.currentTimeMillis());
            String saveDir = FileUtil.getAvailableCacheDir(activity).getAbsolutePath() + File.separator + "image/";
            File file = HttpUtil.downloadFile(fileUrl, fileName, saveDir);
            // Views may only be changed on Android's main thread, hence the Handler bound to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null, missing or zero-length file all count as failure; for example, a 0-byte
                // download goes to onLoadFailed with the Glide exception.
                if (file != null && file.exists() && file.length() > 0) {
                    activity.showImage(file.getAbsolutePath());
                } else {
                    activity.onLoadFailed(glideException);
                }
            });
        }).start();
        // Returning true tells Glide the failure is handled, so the target's own onLoadFailed is
        // not called.
        return true;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        activity.showImage(resource.getAbsolutePath());
        // True here keeps Glide from also delivering the file to the target, since showImage has
        // already used it.
        return true;
    }
}
