/*
 * Shows one favourited image full screen with its sender and offers forward and delete. The bean
 * arrives serialized in the intent. loadImage resolves its URL and either uses Glide's disk cache
 * file or downloads the file first, and showImage then picks a GIF view or a subsampling view for
 * the local path. The sender name is resolved on a new thread, and tapping the image opens the
 * shared ImagePreview viewer. The title bar's more action opens a menu whose delete item asks for
 * confirmation before removing the item through the repository.
 */
package ai.ralnerel.eachchat.android.collection.fragment.image;

import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.util.ImageLoader;
import app.collection.CollectionLayouts;
import app.collection.DrawableIds;
import app.collection.DrawableRes;
import app.collection.StringRes;
import app.collection.ViewIds;
import app.collection.api2.CollectionRepository;
import app.collection.image.ImageDetailBackClickListener;
import app.collection.image.ImageDetailDeleteObserver;
import app.collection.image.ImageDetailTarget;
import app.collection.image.ImageDownloadListener;
import app.collection.image.ImageFromObserver;
import app.collection.image.ImageMenuActionListener;
import app.collection.image.ImagePreviewListener;
import app.collection.image.ImagePreviewReadyListener;
import app.collection.image.ImageShareActionListener;
import app.crypto.keyshare.SessionManager;
import app.base.ChatUtilsKt;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;
import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.load.engine.GlideException;

import cc.shinichi.library.tool.image.ImageUtil;
import com.luck.picture.lib.widget.longimage.ImageSource;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent;

import org.matrix.android.sdk.api.session.user.model.User;

/**
 * en: Collection Detail
 * zh: 收藏详情
 */
public class ImageDetailActivity extends BaseCompatActivity {

    public TitleBar titleBar;
    public TextView senderView;
    public SubsamplingScaleImageViewDragClose imageView;
    public PhotoView gifView;

    /**
     * Set by loadImage and read by showImage, so showImage must not run before loadImage has
     * assigned it.
     */
    public MessageImageContent imageContent;
    public CollectionBean collectionBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CollectionLayouts.activity_image_detail);
        if (getIntent() == null) {
            finish();
            return;
        }
        // initView must run first because loadImage attaches the tap handler to imageView.
        initView();
        loadImage();
    }

    public final void initView() {
        titleBar = findViewById(ViewIds.title_bar);
        senderView = findViewById(ViewIds.message_sender_tv);
        imageView = findViewById(ViewIds.image_iv);
        gifView = findViewById(ViewIds.gif_iv);
        titleBar.setCenterTitleRes(StringRes.image_detail);
        titleBar.setLeftClickListener(v -> {
            onBackPressed();
        });
        titleBar.addAction(new ImageDetailBackClickListener(this, DrawableRes.ic_more));
    }

    public final void loadImage() {
        try {
            // Any failure while reading or casting the extra is treated like a missing bean and
            // closes the screen.
            collectionBean = (CollectionBean) getIntent().getSerializableExtra("collection_bean");
        } catch (Exception e) {
            collectionBean = null;
        }
        if (collectionBean == null || collectionBean.getContent() == null) {
            finish();
            return;
        }
        imageContent = (MessageImageContent) collectionBean.getContent();
        if (imageContent == null) return;
        // An empty resolved URL skips loading, yet the tap handler below is still set with that
        // URL.
        String url = SessionManager.getAvatarUrl(imageContent.getUrl());
        if (!TextUtils.isEmpty(url)) {
            show2("");
            final File cacheFile = cc.shinichi.library.glide.ImageLoader.getGlideCacheFile(this, url);
            // A file already in Glide's disk cache is shown directly; otherwise the file is
            // downloaded, and ImageDownloadListener and ImageDetailTarget handle the result.
            if (cacheFile != null && cacheFile.exists()) {
                String path = cacheFile.getAbsolutePath();
                showImage(path);
            } else {
                Glide.with(this)
                        .downloadOnly()
                        .load(url)
                        .addListener(new ImageDownloadListener(this, url))
                        .into(new ImageDetailTarget(this));
            }
        }
        // Looked up off the main thread: a missing user becomes an empty placeholder, and
        // getContactName receives both its display name and id before ImageFromObserver gets the
        // result on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            User matrixUser = SessionManager.getOrCreate(getBaseContext())
                    .getCurrentSession()
                    .getUser(collectionBean.getFromMatrixId());
            if (matrixUser == null) {
                matrixUser = new User("", null, null);
            }
            emitter.onNext(ChatUtilsKt.getContactName(matrixUser.getDisplayName(), matrixUser.getUserId()));
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageFromObserver(this));
        imageView.setOnClickListener(v -> {
            openImagePreview(url);
        });
    }

    @Override
    public void init() {

    }

    public final void showImage(String path) {
        // The choice rests on the message body, not on the file at path.
        if (ImageLoader.INSTANCE.isGif(imageContent.getBody())) {
            imageView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            showGif(path);
        } else {
            imageView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            showSubsampledImage(path);
        }
    }

    /**
     * Hides the GIF view and shows the library's error placeholder in the subsampling view with
     * zoom off, logging the message when an exception is given.
     */
    public final void onLoadFailed(final GlideException e) {
        dismiss();
        gifView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setZoomEnabled(false);
        imageView.setImage(ImageSource.resource(ImagePreview.getInstance().getErrorPlaceHolder()));
        if (e != null) {
            com.blankj.utilcode.util.LogUtils.e(new Object[]{e.getMessage()});
        }
    }

    public final void showGif(String url) {
        // The path is already a local file, so the GIF is not written to Glide's disk cache again;
        // the error drawable comes from the shared ImagePreview settings.
        Glide.with(this)
                .asGif()
                .load(url)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .error(ImagePreview.getInstance().getErrorPlaceHolder()))
                .listener(new ImagePreviewListener(this))
                .into(gifView);
    }

    public final void showSubsampledImage(String path) {
        // The scale limits are worked out from the file at path before the view is given the image
        // source.
        configureScale(path, imageView);
        imageView.setOrientation(-1);
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(path)));
        // Tiling is turned off for files that ImageUtil detects as BMP.
        if (ImageUtil.isBmpImageWithMime(path, path)) {
            imageSource.tilingDisabled();
        }
        imageView.setImage(imageSource);
        imageView.setOnImageEventListener(new ImagePreviewReadyListener(this));
    }

    /**
     * Long images are checked first, so an image that is both long and wide gets the long
     * settings, and wide is then checked before small. Long and small images double-tap straight
     * to their maximum scale. Wide and ordinary images take their minimum and maximum from the
     * shared ImagePreview settings and double-tap to a wide-specific scale or the medium scale.
     */
    public final void configureScale(String path, SubsamplingScaleImageViewDragClose imageView) {

        boolean longImage = ImageUtil.isLongImage(this, path);
        if (longImage) {
            imageView.setMinimumScaleType(4);
            imageView.setMinScale(ImageUtil.getLongImageMinScale(this, path));
            imageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, path));
            imageView.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(this, path));
        } else {
            boolean wideImage = ImageUtil.isWideImage(this, path);
            boolean smallImage = ImageUtil.isSmallImage(this, path);
            if (wideImage) {
                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                imageView.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(this, path));
            } else if (smallImage) {
                imageView.setMinimumScaleType(3);
                imageView.setMinScale(ImageUtil.getSmallImageMinScale(this, path));
                imageView.setMaxScale(ImageUtil.getSmallImageMaxScale(this, path));
                imageView.setDoubleTapZoomScale(ImageUtil.getSmallImageMaxScale(this, path));
            } else {
                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
            }
        }
    }

    public final void openImagePreview(String imgUrl) {
        // ImagePreview is a shared instance, so every option is set again on each call; the list
        // holds just this image, with one URL as both original and thumbnail, at index 0.
        List<ImageInfo> list = new ArrayList<>();
        ImageInfo imageInfoEntity = new ImageInfo();
        imageInfoEntity.setOriginUrl(imgUrl);
        imageInfoEntity.setThumbnailUrl(imgUrl);
        list.add(imageInfoEntity);
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(this);
        imagePreview.setIndex(0);
        imagePreview.setImageInfoList(list);
        imagePreview.setFolderName("SampleApp");
        // The zoom transition lasts 300 ms, and tapping or dragging up or down closes the viewer.
        imagePreview.setZoomTransitionDuration(300);
        imagePreview.setShowErrorToast(false);
        imagePreview.setEnableClickClose(true);
        imagePreview.setEnableDragClose(true);
        imagePreview.setEnableUpDragClose(true);
        imagePreview.setEnableDragCloseIgnoreScale(false);
        imagePreview.setShowCloseButton(false);
        imagePreview.setCloseIconResId(DrawableIds.ic_action_close);
        imagePreview.setShowDownButton(true);
        imagePreview.setDownIconResId(DrawableIds.icon_download_new);
        imagePreview.setShowIndicator(true);
        imagePreview.setIndicatorShapeResId(DrawableIds.shape_indicator_bg);
        imagePreview.setErrorPlaceHolder(DrawableIds.load_failed);
        imagePreview.start();
    }

    public final void showMoreMenu() {
        // Two items: forward in black and delete from favourites in red, each with its own
        // listener object.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        actionSheetDialog.addSheetItem(getString(StringRes.forward),
                ActionSheetDialog.SheetItemColor.Black,
                new ImageShareActionListener(this));
        actionSheetDialog.addSheetItem(getString(StringRes.delete_from_favorites),
                ActionSheetDialog.SheetItemColor.Red,
                new ImageMenuActionListener(this));
        actionSheetDialog.show();
    }

    public final void deleteCollection() {
        // Only the sure button deletes; cancel passes no listener and just closes the dialog.
        AlertDialogBuilder menu = new AlertDialogBuilder(this)
                .build()
                .setTitle(StringRes.delete_collection_tip);
        menu.setPositiveButton(StringRes.sure, view -> {
            show2("");
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                // The delete by collection id runs on a new thread, and its boolean result reaches
                // ImageDetailDeleteObserver on the main thread.
                boolean success = CollectionRepository.getInstance().delete(collectionBean.getCollectionId());
                emitter.onNext(success);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageDetailDeleteObserver(this));
        });
        menu.setNegativeButton(StringRes.cancel, null)
                .show();
    }
}
