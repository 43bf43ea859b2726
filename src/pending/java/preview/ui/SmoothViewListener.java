/*
 * When callback a fires, it calls setEnabled(true) on the object from activity.q() and then calls
 * GPreviewActivity.e; the mode argument is ignored.
 */
package preview.ui;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.wight.SmoothImageView;

public class SmoothViewListener implements SmoothImageView.d_2 {

	public final GPreviewActivity activity;

	public SmoothViewListener(GPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(SmoothImageView.Status mode) {
		activity.q().setEnabled(true);
		GPreviewActivity.e(activity);
	}
}
