/*
 * Keeps the activity's index d and an optional counter text in step with the selected page; the
 * scroll callbacks are left empty.
 */
package preview.ui;

import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.GPreviewActivity;

public class PagePagerListener implements ViewPager.OnPageChangeListener {

	public final GPreviewActivity activity;

	public PagePagerListener(GPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (GPreviewActivity.a(activity) != null) {
			// Shows a one-based position, so selecting page 0 of a 5-item list formats
			// string_count with 1 and 5.
			GPreviewActivity.a(activity).setText(activity.getString(PreviewStringRes.string_count, position + 1, GPreviewActivity.b(activity).size()));
		}
		activity.d = position;
		GPreviewActivity.c(activity).setCurrentItem(activity.d, true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
