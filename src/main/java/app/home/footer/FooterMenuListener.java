/*
 * Reacts to footer menu callbacks. A deleted-item position moves the pager to that position, and
 * selecting the item whose id is 0 posts a MuteBean.
 */
package app.home.footer;

import app.event.MuteBean;
import app.ui.widget.EmoticonActionListener;

import org.greenrobot.eventbus.EventBus;

public class FooterMenuListener implements EmoticonActionListener {

    private final HomeViewImpl view;

    public FooterMenuListener(HomeViewImpl view) {
        this.view = view;
    }

    @Override
    public void onItemDeleted(int pos) {
        view.getViewPager().setCurrentItem(pos);
    }

    @Override
    public void onItemSelected(int pos) {
        if (HomeViewImpl.getFooterMenu(view).getFooterItems()[pos].getId() == 0) {
            EventBus.getDefault().post(new MuteBean());
        }
    }
}
