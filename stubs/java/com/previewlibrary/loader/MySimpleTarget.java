// Stand-in for MySimpleTarget of the preview library (com.previewlibrary), which no registry here serves: how
// an IZoomMediaLoader tells the preview page that its image is shown or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    /** errorDrawable may be null: the page then keeps what the loader put in the view. */
    void onLoadFailed(Drawable errorDrawable);
}
