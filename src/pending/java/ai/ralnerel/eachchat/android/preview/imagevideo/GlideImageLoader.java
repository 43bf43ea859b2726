/*
 * Supplies images to the preview library, trying three sources in order. First, a Matrix event
 * found through the fragment's room and event ids in the current session. If none is found, a
 * local file, or else a remote URL resolved from the path, is used, with encryption headers added
 * when the preview bean has encryption info. Every Glide listener here passes the outcome to
 * `MySimpleTarget` and returns false, so Glide still sets the result or the error image on the
 * view. `onStop` and `clearMemory` forward to Glide's request manager and memory cache.
 */
package ai.ralnerel.eachchat.android.preview.imagevideo;

import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.glide.GlideApp;
import ai.ralnerel.eachchat.android.base.glide.GlideUtilsKt;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.matrix.MatrixHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.view.BasePhotoFragment;

import java.io.File;

import org.matrix.android.sdk.api.session.events.model.Event;
import org.matrix.android.sdk.api.session.room.Room;
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent;

public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
        // A resolvable timeline event takes precedence over the path.
        Event event = getEvent(fragment);
        if (event != null) {
            Glide.with(imageView).load(event).placeholder(ai.ralnerel.eachchat.android.R.mipmap.default_image_icon).into(imageView);
            // Reported ready right after the load starts, without waiting for the image to arrive.
            simpleTarget.onResourceReady();
            return;
        }

        File file = getFile(path);
        RequestBuilder<Bitmap> builder;
        // A local file is preferred; otherwise the path is treated as a remote address.
        if (file.exists()) {
            builder = GlideApp.with(fragment).asBitmap().load(file);
        } else {
            // This branch relies on the fragment being a `BasePhotoFragment`, because the cast
            // would fail for any other fragment.
            builder = GlideApp.with(fragment).asBitmap().load(getGlideUrl((BasePhotoFragment) fragment, path));
        }

        builder.error(ai.ralnerel.eachchat.R.mipmap.load_image_error)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error image set above.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the bitmap into the view itself.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
        Event event = getEvent(fragment);
        if (event != null) {
            Glide.with(imageView).load(event).placeholder(ai.ralnerel.eachchat.android.R.mipmap.default_image_icon).into(imageView);
            simpleTarget.onResourceReady();
            return;
        }

        // Same source choice as `displayImage`, but decoded as an animated GIF.
        File file = getFile(path);
        if (file.exists()) {
            GlideApp.with(fragment)
                    .asGif()
                    .load(file)
                    .error(ai.ralnerel.eachchat.R.mipmap.load_image_error)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            GlideApp.with(fragment)
                    .asGif()
                    .load(getGlideUrl((BasePhotoFragment) fragment, path))
                    .error(ai.ralnerel.eachchat.R.mipmap.load_image_error)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
    

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the fragment's pending Glide requests.
        GlideApp.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Empties Glide's in-memory cache; Glide requires this call on the main thread.
        GlideApp.get(c).clearMemory();
    }

    private File getFile(String path) {
        File file;
        if(path.startsWith("file://")) {
            file = new File(path.substring(7));
        } else {
            file = new File(path);
        }
        return file;

    }

    private GlideUrl getGlideUrl(BasePhotoFragment fragment, String path) {
        // An empty path yields no URL.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        ImageVideoPreviewBean previewBean = (ImageVideoPreviewBean) fragment.getBeanViewInfo();
        String encryption = previewBean.getUrlEncryptionFile();
        // Without encryption info, the request is the resolved URL alone.
        if (TextUtils.isEmpty(encryption)) {
            return new GlideUrl(GlideUtilsKt.resolveMxc(path));
        }

        // With encryption info, the key and the file size are sent as request headers.
        return new GlideUrl(GlideUtilsKt.resolveMxc(path), new LazyHeaders.Builder()
                .addHeader("Encryption-File", encryption)
                .addHeader("File-Size", String.valueOf(previewBean.getFileSize()))
                .build());
    }

    private Event getEvent(Fragment fragment) {
        Event event = null;
        // Non-preview fragments never resolve to an event; each step below returns null as soon as
        // the room id, session, room or timeline event is missing.
        if (fragment instanceof BasePhotoFragment) {
            ImageVideoPreviewBean previewBean = (ImageVideoPreviewBean) ((BasePhotoFragment) fragment).getBeanViewInfo();
            if (previewBean.getRoomId() == null) {
                return null;
            }

            MatrixHolder matrixHolder = MatrixHolder.getInstance(YQLApplication.getContext());
            if (matrixHolder.getSession() == null) {
                return null;
            }
            Room room = matrixHolder.getSession().getRoom(previewBean.getRoomId());
            if (room == null) {
                return null;
            }

            TimelineEvent timelineEvent = room.getTimeLineEvent(previewBean.getEventId());
            if (timelineEvent == null) {
                return null;
            }
            // The root is the raw event wrapped by the timeline entry, and it is what Glide loads
            // above.
            event = timelineEvent.getRoot();
        }
        return event;
    }

}
