package ai.ralnerel.eachchat.android.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.home.view.FooterMenuView;

import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.backup.prefs.BaseCompatActivity;
import app.event.AppIdHolder;
import app.backup.prefs.ContentLayout;
import app.footer.setting.FooterMenus;
import app.home.model.HomeModel;
import app.home.pager.HomePagerAdapter;
import app.ui.widget.EmoticonActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import usercenter.home.drawer.DrawerStub;

/**
 * Home: the pages of the footer tabs (FooterMenus: the saved order, else the default) in a pager that follows the
 * footer, and the footer that follows the pager.
 */
@Route(path = "/app/home")
@ContentLayout(R.layout.activity_home)
public class HomeActivity extends BaseCompatActivity {

    /** The request code with which the tab-order settings (/app/app_setting) are opened. */
    public static final int REQUEST_APP_SETTING = 10004;

    public ViewPager viewPager;
    public FooterMenuView footerMenu;
    public HomePagerAdapter pagerAdapter;
    /** Where the last press began (screen coordinates): GroupFragment opens a row's menu there. */
    public Point menuAnchor = new Point();

    @Override
    public void init() {
        viewPager = findViewById(R.id.view_pager);
        footerMenu = findViewById(R.id.bottom_layout);
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), footerMenu.getFooterItems());
        // Every page stays alive once made.
        viewPager.setOffscreenPageLimit(footerMenu.getFooterItems().length);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(footerMenu.getCurrentPos());
        footerMenu.setMenuItemListener(new EmoticonActionListener() {
            @Override
            public void onItemSelected(int pos) {
            }

            @Override
            public void onItemDeleted(int pos) {
                viewPager.setCurrentItem(pos);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                footerMenu.setCurrentItem(position);
                // The pages learn which tab is shown by its id.
                EventBus.getDefault().post(new AppIdHolder(footerMenu.getFooterItem(position).getId()));
            }
        });
    }

    /** The Me tab's favourites row: the favourites tab where the footer has one, else the favourites screen. */
    @Subscribe
    public void onShowFavourites(DrawerStub event) {
        for (int i = 0; i < footerMenu.getFooterItems().length; i++) {
            if (footerMenu.getFooterItem(i).getId() == 2) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/collection/home").navigation(this);
    }

    /** The old contacts home's title-bar button opened the slide menu with the user's own page: here the Me tab (id 8). */
    public void showSlideMenu() {
        for (int i = 0; i < footerMenu.getFooterItems().length; i++) {
            if (footerMenu.getFooterItem(i).getId() == 8) viewPager.setCurrentItem(i);
        }
    }

    /** GroupFragment's pull-down, and its re-fetch after the MQTT connection returns: the business-API groups sync. */
    public void refreshFragment(boolean initiative) {
        new HomeModel(null).updateLocal(initiative);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            menuAnchor.set((int) ev.getRawX(), (int) ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Back from the tab-order settings with a new order: the footer and the pages take it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTING && resultCode == RESULT_OK) {
            footerMenu.setFootItems(FooterMenus.getFooterItems());
            pagerAdapter.setItems(footerMenu.getFooterItems());
        }
    }
}
