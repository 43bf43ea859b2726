// Stand-in for BasePhotoFragment of the preview library (com.previewlibrary), which no registry here serves:
// one page of a GPreviewActivity. It shows its IThumbViewInfo in a zoomable image view through the
// ZoomMediaLoader's loader (as a GIF when the URL names one), with a progress bar until the image is there.
// A subclass may inflate its own layout; the first ImageView in it is the image view.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.photoview.PhotoView;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.Locale;

/**
 * Unlike the library's page, which animates its image from and to the thumbnail's bounds and can
 * be dragged to close, this stub shows a plain PhotoView that is neither animated nor draggable.
 */
public class BasePhotoFragment extends Fragment {

    public static final String KEY_ITEM = "key_item";
    public static final String KEY_SINGLE_FLING = "isSingleFling";

    protected ImageView imageView;
    private ProgressBar loading;
    private IThumbViewInfo beanViewInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(0xFF000000);
        root.addView(new PhotoView(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beanViewInfo = getArguments() != null ? getArguments().getParcelable(KEY_ITEM) : null;
        imageView = findImageView(view);
        if (imageView == null) {
            throw new IllegalStateException("the preview page layout has no ImageView");
        }
        if (getArguments() != null && getArguments().getBoolean(KEY_SINGLE_FLING)) {
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
        if (view instanceof FrameLayout) {
            loading = new ProgressBar(view.getContext());
            ((FrameLayout) view).addView(loading, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadImage();
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadImage() {
        String url = beanViewInfo != null ? beanViewInfo.getUrl() : null;
        if (url == null) {
            hideLoading();
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                hideLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideLoading();
                if (errorDrawable != null && imageView != null) {
                    imageView.setImageDrawable(errorDrawable);
                }
            }
        };
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if ((query >= 0 ? path.substring(0, query) : path).endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        } catch (IllegalStateException ignored) {
            // No loader was set, so nothing is loading.
        }
    }
}
