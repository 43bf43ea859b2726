/*
 * Passes long presses and flings from a gesture detector to listeners held by a PhotoViewAttacher,
 * dropping the events its checks reject.
 */
package app.photoview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.view.KeyShareHandler;

/**
 * Long press and fling gestures
 */
public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoViewAttacher attacher;

    public FlingGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }


    @Override
    public void onLongPress(MotionEvent e) {
        // Fires only when both view coordinates are exactly 0; a view shifted even slightly, say
        // to X 0.5, gets no long click.
        if (null != attacher.getImageView() && null != attacher.getLongClickListener() && attacher.getImageView().getY() == 0 && attacher.getImageView().getX() == 0) {
            attacher.getLongClickListener().onLongClick(attacher.getImageView());
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {

        if (null != attacher.getFlingListener()) {
            // Any zoom above 1.0, such as 1.5, refuses the fling; 1.0 itself passes.
            if (attacher.getScale() > 1.0F) {
                return false;
            }

            // Rejects the fling when either event carries more pointers than MAX_FLING_POINTERS.
            if (KeyShareHandler.getPointerCount(e1) > PhotoViewAttacher.MAX_FLING_POINTERS
                    || KeyShareHandler.getPointerCount(e2) > PhotoViewAttacher.MAX_FLING_POINTERS) {
                return false;
            }

            return attacher.getFlingListener().onFling(e1, e2, velocityX, velocityY);
        }

        return false;
    }


}
