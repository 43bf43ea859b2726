// Stand-in for FileTarget of the ImagePreview library (cc.shinichi.library), which no registry here serves: a
// Glide target for a downloaded file at its original size, whose callbacks subclasses override.
package cc.shinichi.library.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class FileTarget implements Target<File> {

    private Request request;

    @Override public void onLoadStarted(Drawable placeholder) { }
    @Override public void onLoadFailed(Drawable errorDrawable) { }
    @Override public void onResourceReady(File resource, Transition<? super File> transition) { }
    @Override public void onLoadCleared(Drawable placeholder) { }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    @Override public void removeCallback(SizeReadyCallback cb) { }
    @Override public void setRequest(Request request) { this.request = request; }
    @Override public Request getRequest() { return request; }
    @Override public void onStart() { }
    @Override public void onStop() { }
    @Override public void onDestroy() { }
}
