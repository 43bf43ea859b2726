/*
 * Keeps the footer menu in step with the pager. When a page is selected, the footer item at the
 * same position is highlighted, and an AppIdHolder carrying that item's id is posted on EventBus.
 * Scroll callbacks are ignored.
 */
package app.home.footer;

import app.event.AppIdHolder;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final HomeViewImpl view;

    public PageChangeListener(HomeViewImpl view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        HomeViewImpl.getFooterMenu(view).setCurrentItem(position);
        EventBus.getDefault().post(new AppIdHolder(HomeViewImpl.getFooterMenu(view).getFooterItem(position).getId()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
