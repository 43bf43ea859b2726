// Stand-in for PhotoView of the ImagePreview library (cc.shinichi.library), which no registry here serves.
// The zoomable ImageView is PictureSelector's PhotoView (served), which does the work.
package cc.shinichi.library.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
