// Stand-in for IThumbViewInfo of the preview library (com.previewlibrary), which no registry here serves: one
// item of a GPreviewBuilder list, with the URL of its image and the screen bounds of its thumbnail.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();
}
