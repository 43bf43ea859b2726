// Stand-in for ImagePreview of the ImagePreview library (cc.shinichi.library), which no registry here serves.
// Collects the images and options the program sets and start() opens a full-screen, swipeable preview of
// the list at the chosen index, each image with its MIME type as the library reads it. The preview screen is
// PictureSelector's external preview (served; the manifest must declare
// com.luck.picture.lib.PictureExternalPreviewActivity), its images loaded by Glide.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.glide.ImageLoader;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private String folderName = "";
    private boolean showDownButton = true;
    private int errorPlaceHolder;
    private final float minScale = 1.0f;
    private final float mediumScale = 3.0f;
    private final float maxScale = 5.0f;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList == null ? new ArrayList<>() : new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Folder (under the pictures directory) that a downloaded image is saved to. */
    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /** Display options of the viewer (transition, closing gestures, buttons, indicator); kept, not drawn here. */
    private final java.util.Map<String, Object> options = new java.util.HashMap<>();

    public ImagePreview setZoomTransitionDuration(int millis) { options.put("zoomTransitionDuration", millis); return this; }
    public ImagePreview setShowErrorToast(boolean show) { options.put("showErrorToast", show); return this; }
    public ImagePreview setEnableClickClose(boolean enable) { options.put("enableClickClose", enable); return this; }
    public ImagePreview setEnableDragClose(boolean enable) { options.put("enableDragClose", enable); return this; }
    public ImagePreview setEnableUpDragClose(boolean enable) { options.put("enableUpDragClose", enable); return this; }
    public ImagePreview setEnableDragCloseIgnoreScale(boolean enable) { options.put("enableDragCloseIgnoreScale", enable); return this; }
    public ImagePreview setShowCloseButton(boolean show) { options.put("showCloseButton", show); return this; }
    public ImagePreview setCloseIconResId(int resId) { options.put("closeIconResId", resId); return this; }
    public ImagePreview setDownIconResId(int resId) { options.put("downIconResId", resId); return this; }
    public ImagePreview setShowIndicator(boolean show) { options.put("showIndicator", show); return this; }
    public ImagePreview setShowIndicatorShadow(boolean show) { options.put("showIndicatorShadow", show); return this; }
    public ImagePreview setIndicatorShapeResId(int resId) { options.put("indicatorShapeResId", resId); return this; }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Opens the preview; needs an Activity set through setContext and a non-empty image list. */
    public void start() {
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("setContext(Activity) must be called before start()");
        }
        if (imageInfoList.isEmpty()) {
            throw new IllegalStateException("setImageInfoList() must be given at least one image");
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            LocalMedia media = new LocalMedia();
            media.setPath(TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl());
            media.setSize(info.getOriginSize());
            media.setMimeType(mimeType(context, media.getPath()));
            medias.add(media);
        }
        int start = Math.max(0, Math.min(index, medias.size() - 1));
        PictureSelector.create((Activity) context)
                .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .imageEngine(new GlideEngine(errorPlaceHolder))
                .isNotPreviewDownload(showDownButton) // PictureSelector 2.x: true lets a long press save the image
                .openExternalPreview(start, folderName, medias);
    }

    /** The image's MIME type, read from its downloaded file (Glide's cache of the URL, or the local file), else named by its name. */
    private static String mimeType(Context context, String path) {
        File cached = ImageLoader.getGlideCacheFile(context, path);
        try (InputStream in = new FileInputStream(cached != null ? cached : new File(path))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            if (options.outMimeType != null) {
                return options.outMimeType;
            }
        } catch (IOException e) {
            // Not downloaded: its name tells.
        }
        return URLConnection.guessContentTypeFromName(path);
    }

    /** Loads the preview's images with Glide, showing the error place holder when one fails. */
    private static final class GlideEngine implements ImageEngine {

        private final int errorPlaceHolder;

        GlideEngine(int errorPlaceHolder) {
            this.errorPlaceHolder = errorPlaceHolder;
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (errorPlaceHolder != 0) {
                Glide.with(context).load(url).error(errorPlaceHolder).into(imageView);
            } else {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                OnImageCompleteCallback callback) {
            longImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    }
}
