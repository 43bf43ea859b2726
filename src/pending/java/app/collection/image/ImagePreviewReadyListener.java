package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import f.a.a.c.b.g_2;

public class ImagePreviewReadyListener extends g_2 {

    public final ImageDetailActivity activity;

    public ImagePreviewReadyListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // dismiss() runs as soon as the preview reports it is ready.
        this.activity.dismiss();
    }
}
