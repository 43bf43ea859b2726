/*
 * On the first global layout it unregisters itself, then takes the BasePhotoFragment at index
 * activity.d and calls its e().
 */
package preview.ui;

import android.view.ViewTreeObserver;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final GPreviewActivity activity;

	public LayoutReadyListener(GPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// 只在首次布局完成后执行一次
		GPreviewActivity.c(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// If the entry at that index is not a BasePhotoFragment, the cast throws
		// ClassCastException.
		BasePhotoFragment fragment = (BasePhotoFragment) GPreviewActivity.d(activity).get(activity.d);
		fragment.e();
	}
}
