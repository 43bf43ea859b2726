/*
 * Shows one image on a preview page. The layout is inflated here, and the base fragment supplies
 * imageView. loadImage fills it from a remote URL, using a local file as the thumbnail. A long
 * press asks the host activity for its options dialog.
 */
package ai.ralnerel.eachchat.android.preview.imagevideo;

import ai.ralnerel.eachchat.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import app.glide.GlideWrapper;

import com.previewlibrary.view.BasePhotoFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class PreviewImageFragment extends BasePhotoFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_fragment_preview_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler acts only while the host activity is alive, and the cast assumes the
        // fragment sits inside PreviewImageActivity.
        imageView.setOnLongClickListener(v -> {
            PreviewImageActivity activity = (PreviewImageActivity) getActivity();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                if (activity.getPreviewType() == 0) {
                    activity.showOptionsDialog(activity, null, false);
                }
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    public void loadImage(File file, String url) {
        // The local file gives a quick thumbnail and skips the memory cache, and the URL request
        // below replaces it once loaded.
        RequestBuilder<Drawable> thumbnailRequest = GlideWrapper.getRequests(this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideWrapper.getRequests(this)
                .load(url)
                .thumbnail(thumbnailRequest)
                .into(imageView);
    }
}
