/*
 * Home screen view that ties a ViewPager to the footer menu and hands syncing to a
 * HomePresenterImpl created in the constructor. The footer items set both the pager's pages and
 * its offscreen limit. PageChangeListener keeps the footer in step with swipes, and
 * FooterMenuListener reacts to footer callbacks. Message and lifecycle calls are forwarded to the
 * activity.
 */
package app.home.footer;

import app.backup.prefs.BaseCompatActivity;
import app.home.HomePresenter;
import app.home.HomeView;
import app.home.pager.HomePagerAdapter;
import app.home.presenter.HomePresenterImpl;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;
import ai.ralnerel.eachchat.android.home.view.FooterMenuView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

/**
 * View implementation for home page
 */
public class HomeViewImpl implements HomeView {

    private BaseCompatActivity activity;
    private HomePresenter presenter;
    private ViewPager viewPager;
    private FooterMenuView footerMenu;

    private FragmentManager fragmentManager;
    private HomePagerAdapter pagerAdapter;

    /**
     * Order matters: initViews must run before initPager, which reads the footer items, and the
     * full sync starts only after both have run.
     */
    public HomeViewImpl(BaseCompatActivity activity) {
        this.activity = activity;

        this.presenter = new HomePresenterImpl(this);

        initViews();
        initPager();

        // sync info
        presenter.syncAll();
    }

    public void syncData(boolean initiative) {
        presenter.syncData(initiative);
    }

    private void initViews() {
        viewPager = activity.findViewById(R.id.view_pager);
        footerMenu = activity.findViewById(R.id.bottom_layout);
        footerMenu.setMenuItemListener(new FooterMenuListener(this));

        // default
        setItemCount(0, 0);
        setItemCount(1, 0);
    }

    /**
     * Ignored while the footer menu is not yet bound.
     */
    public void setItemCount(int id, int count) {
        if (footerMenu == null) {
            return;
        }

        footerMenu.updateUnread(id, count);
    }

    /**
     * Finds the pager position for a footer item id by linear search. An unknown id leaves the
     * pager where it is.
     */
    public void selectItem(int id) {
        for (int i = 0; i < footerMenu.getFooterItems().length; i++) {
            if (footerMenu.getFooterItems()[i].getId() == id) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    private void initPager() {
        fragmentManager = activity.getSupportFragmentManager();
        pagerAdapter = new HomePagerAdapter(activity, fragmentManager, footerMenu.getFooterItems());
        // Setting the limit to the tab count keeps every page alive while it is off screen.
        viewPager.setOffscreenPageLimit(footerMenu.getFooterItems().length);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(footerMenu.getCurrentPos());
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    public int getCurrentItemId() {
        return footerMenu.getCurrentItems().getId();
    }

    public void refreshGroups() {
        final GroupFragment groupFragment = pagerAdapter.getGroupFragment();
        if (groupFragment != null) {
            groupFragment.updateTitleIcon();
        }
    }

    @Override
    public void show2(String msg) {
        activity.show2(msg);
    }

    @Override
    public boolean isFinishing() {
        return activity.isFinishing();
    }

    @Override
    public void dismiss() {
        activity.dismiss();
    }

    @Override
    public void showMessage(String msg, boolean error) {
        activity.showMessage(msg, error);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Static accessor that lets the listeners in this package reach the footer menu.
     */
    public static FooterMenuView getFooterMenu(HomeViewImpl view) {
        return view.footerMenu;
    }
}
