/*
 * Loads preview images and GIFs for the preview library's fragments with Glide. When the
 * fragment's preview bean points to a room event that the current Matrix session can find, that
 * event is the load model. Otherwise the URL is loaded, wrapped in a GlideUrl when it is remote.
 * Remote URLs are resolved from mxc form, and for encrypted files they carry the encryption data
 * and file size as request headers. Failed URL loads show the bean's error image or a default one.
 */
package app.preview.actions;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.crypto.keyshare.SessionManager;
import app.glide.MxcUrlResolver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.view.BasePhotoFragment;

import org.matrix.android.sdk.api.session.Session;
import org.matrix.android.sdk.api.session.events.model.Event;
import org.matrix.android.sdk.api.session.room.Room;
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent;

public class PreviewImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment context, String url, ImageView imageView, MySimpleTarget target) {
        // When an event is found it becomes the load model and target.onResourceReady() runs at once, without
        // waiting for the load; url and error image are then ignored.
        Event event = findEvent(context);
        if (event != null) {
            com.bumptech.glide.Glide.with(imageView).asBitmap().load(event).into(imageView);
            target.onResourceReady();
        } else {
            RequestBuilder<Bitmap> requests;
            // url must not be null on this branch, because isRemoteUrl calls startsWith on it.
            if (isRemoteUrl(url)) {
                // A remote url needs context to be a BasePhotoFragment holding an
                // ImageVideoPreviewBean, since buildGlideUrl casts to both.
                requests = Glide.with(context)
                        .asBitmap()
                        .load(buildGlideUrl((BasePhotoFragment) context, url));
            } else {
                // Local paths and any other strings go to Glide unchanged.
                requests = Glide.with(context)
                        .asBitmap()
                        .load(url);
            }
            // Only this branch reports through a listener, because here target hears the outcome
            // only once Glide finishes.
            requests.error(getErrorImageRes(context))
                    .listener(new BitmapLoadListener(this, target))
                    .into(imageView);
        }
    }

    @Override
    public void displayGifImage(Fragment context, String url, ImageView imageView, MySimpleTarget target) {
        // Same flow as displayImage, but it decodes as GIF and reports through
        // DrawableLoadListener.
        Event event = findEvent(context);
        if (event != null) {
            com.bumptech.glide.Glide.with(imageView).asGif().load(event).into(imageView);
            target.onResourceReady();
        } else {
            RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requests;
            if (isRemoteUrl(url)) {
                requests = Glide.with(context)
                        .asGif()
                        .load(buildGlideUrl((BasePhotoFragment) context, url));
            } else {
                requests = Glide.with(context)
                        .asGif()
                        .load(url);
            }
            requests.error(getErrorImageRes(context))
                    .listener(new DrawableLoadListener(this, target))
                    .into(imageView);
        }
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests that Glide tied to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        // Clears Glide's memory cache; Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    public final com.bumptech.glide.load.model.GlideUrl buildGlideUrl(BasePhotoFragment beanViewInfo, String url) {
        // A null or empty url gives a null model instead of a GlideUrl.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        com.bumptech.glide.load.model.GlideUrl glideUrl;
        ImageVideoPreviewBean previewBean = (ImageVideoPreviewBean) beanViewInfo.getBeanViewInfo();
        String encryptionFile = previewBean.getEncryptionFile();
        // Both branches resolve the URL the same way; only the headers differ. For example, a bean
        // with fileSize 2048 and an encryption file sends Encryption-File plus File-Size: 2048.
        if (TextUtils.isEmpty(encryptionFile)) {
            String resolvedUrl = MxcUrlResolver.resolveMxc(url);
            glideUrl = new com.bumptech.glide.load.model.GlideUrl(resolvedUrl);
        } else {
            String resolvedUrl = MxcUrlResolver.resolveMxc(url);
            com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
            builder.addHeader("Encryption-File", encryptionFile);
            builder.addHeader("File-Size", String.valueOf(previewBean.getFileSize()));
            com.bumptech.glide.load.model.LazyHeaders headers = builder.build();
            glideUrl = new com.bumptech.glide.load.model.GlideUrl(resolvedUrl, headers);
        }
        return glideUrl;
    }

    /**
     * Follows bean, room id, current session, room, timeline event, and returns null at the first
     * missing link. Fragments that are not a BasePhotoFragment also give null.
     */
    public final Event findEvent(Fragment fragment) {
        if (fragment instanceof BasePhotoFragment) {
            IThumbViewInfo beanViewInfo = ((BasePhotoFragment) fragment).getBeanViewInfo();
            ImageVideoPreviewBean previewBean = (ImageVideoPreviewBean) beanViewInfo;
            // Only the room id is null-checked; the event id is passed to the room as it is.
            if (previewBean.getRoomId() == null) {
                return null;
            }
            Session session = SessionManager.getOrCreate(YQLApplication.getApplication()).getCurrentSession();
            if (session == null) {
                return null;
            }
            Room room = session.getRoom(previewBean.getRoomId());
            if (room == null) {
                return null;
            }
            TimelineEvent timelineEvent = room.getTimeLineEvent(previewBean.getEventId());
            if (timelineEvent == null) {
                return null;
            }
            return timelineEvent.getRoot();
        }
        return null;
    }

    public final boolean isRemoteUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("mxc://");
    }

    public final int getErrorImageRes(Fragment fragment) {
        // Starts at 0, so a missing bean or a non-positive stored id falls back to the default;
        // for example, an error image id of 0 returns R.mipmap.load_image_error.
        int res = 0;
        if (fragment instanceof BasePhotoFragment) {
            IThumbViewInfo beanViewInfo = ((BasePhotoFragment) fragment).getBeanViewInfo();
            if (beanViewInfo instanceof ImageVideoPreviewBean) {
                res = ((ImageVideoPreviewBean) beanViewInfo).getErrorImageRes();
            }
        }
        return res > 0 ? res : R.mipmap.load_image_error;
    }
}
