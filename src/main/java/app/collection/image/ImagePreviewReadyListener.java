/*
 * Image-event listener for the scalable image view on the detail screen: only onReady is
 * overridden, and it dismisses the activity's loading dialog once the view reports the image
 * ready.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

public class ImagePreviewReadyListener extends SubsamplingScaleImageViewDragClose.DefaultOnImageEventListener {

    public final ImageDetailActivity activity;

    public ImagePreviewReadyListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        this.activity.dismiss();
    }
}
