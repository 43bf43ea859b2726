/*
 * Builds the home screen: a ViewPager whose pages come from the footer items, kept in step with
 * FooterMenuView. The constructor creates the presenter, finds the views, sets up the pager and
 * then starts loading data. Selecting a page moves the footer highlight and posts an
 * AppSelectEvent with that tab's id. Toast, loading and close calls go to the activity or the
 * presenter.
 */
package ai.ralnerel.eachchat.android.home.view;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.event.AppSelectEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;
import ai.ralnerel.eachchat.android.home.HomeContract;
import ai.ralnerel.eachchat.android.home.adapter.HomePageAdapter;
import ai.ralnerel.eachchat.android.home.presenter.HomePresenter;
import app.ui.widget.EmoticonActionListener;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

public class HomeView implements HomeContract.View {

    private BaseActivity mActivity;
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private HomeContract.Presenter mPresenter;

    private FooterMenuView mFooterMenu;

    private HomePageAdapter mHomePageAdapter;


    public HomeView(BaseActivity activity){
        mActivity = activity;
        mPresenter = new HomePresenter(this);


        // Order matters: initFragment reads mFooterMenu and mViewPager, which initBottom sets, and
        // would fail on null if run first.
        initBottom();
        initFragment();

        mPresenter.initData();
    }

    public void refreshData(boolean isTest){
        mPresenter.refreshData(isTest);
    }

    private void initBottom(){
        mViewPager = mActivity.findViewById(R.id.view_pager);
        mFooterMenu = mActivity.findViewById(R.id.bottom_layout);

        mFooterMenu.setMenuItemListener(new EmoticonActionListener() {
            @Override
            public void onItemSelected(int pos) {
            }

            @Override
            public void onItemDeleted(int pos) {
                mViewPager.setCurrentItem(pos);
            }
        });

        refreshUnreadCount();
    }

    public void refreshUnreadCount() {
        if (mFooterMenu == null) {
            return;
        }
    }

    /**
     * Searches the footer items for the id and selects that index. Example: with item ids 10, 20,
     * 30, id 20 selects page 1; an unknown id leaves the page unchanged.
     */
    public void switchFragment(int id){
        for(int i = 0; i < mFooterMenu.getFooterItems().length; i++){
            if(mFooterMenu.getFooterItems()[i].getId() == id){
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    private void initFragment(){
        mFragmentManager = mActivity.getSupportFragmentManager();

        mHomePageAdapter = new HomePageAdapter(mActivity, mFragmentManager, mFooterMenu.getFooterItems());
        // Up to five pages on each side stay alive, so tab switches don't recreate their
        // fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mHomePageAdapter);
        // Starts on the footer's current position, so pager and menu agree from the start.
        mViewPager.setCurrentItem(mFooterMenu.getCurrentPos());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mFooterMenu.setCurrentItem(position);
                // The position is turned into the tab's menu id before posting, so listeners get
                // an id rather than an index.
                EventBus.getDefault().post(new AppSelectEvent(mFooterMenu.getFooterItem(position).getId()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public int getItemId() {
        return mFooterMenu.getCurrentItems().getId();
    }

    @Override
    public boolean isFinishing() {
        // A null activity is treated as finishing.
        return mActivity == null || mActivity.isFinishing();
    }

    @Override
    public void showToast(String msg, boolean longTime) {
        mActivity.showToast(msg, longTime);
    }

    @Override
    public void showLoading(String msg) {
        mActivity.showLoading(msg);
    }

    @Override
    public void dismissLoading() {
        mActivity.dismissLoading();
    }

    @Override
    public void close() {
        mPresenter.close();
    }

    @Override
    public void refreshTitle() {
        // When the adapter has no group fragment, nothing is reloaded.
        GroupFragment fragment = mHomePageAdapter.getGroupFragment();
        if(fragment != null){
            fragment.reloadPresenter();
        }
    }

    @Override
    public void onEvent(String type, String data, long id) {

    }
}
