// Stand-in for SubsamplingScaleImageViewDragClose of the ImagePreview library (cc.shinichi.library), which no
// registry here serves. The zoomable, tiled image view the program calls (setImage, scales, image events)
// is PictureSelector's SubsamplingScaleImageView (served), which does the work.
package cc.shinichi.library.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class SubsamplingScaleImageViewDragClose extends SubsamplingScaleImageView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
