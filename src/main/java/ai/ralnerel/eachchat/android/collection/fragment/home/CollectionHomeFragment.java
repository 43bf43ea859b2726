/*
 * Hosts the collection screen: a title bar above a TabLayout tied to a ViewPager whose pages come
 * from CollectionFragmentAdapter. It listens on the default EventBus between onCreate and
 * onDestroy. An AppSelectEvent with app id 2 reloads the page on screen, and ShowCollectionBottom
 * events add or remove a cancel action in the title bar. Selecting a tab records its collection
 * type and posts ShowCollectionBottom(false), which this same fragment receives and uses to clear
 * the title-bar actions. The event handlers use viewBinding and the adapter that initView creates.
 */
package ai.ralnerel.eachchat.android.collection.fragment.home;

import ai.ralnerel.eachchat.android.base.event.AppSelectEvent;
import ai.ralnerel.eachchat.android.base.event.ShowCollectionBottom;
import ai.ralnerel.eachchat.android.base.event.SlideMenuEvent;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.Constant;
import ai.ralnerel.eachchat.android.collection.fragment.TabUtils;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralnerel.ai.android.collection.R;
import app.collection.databinding.TabPagerTitleLayoutBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionHomeFragment extends MVVMBaseFragment<TabPagerTitleLayoutBinding> {
    private int collectionType = Constant.COLLECTION_TEXT;
    private CollectionFragmentAdapter collectionFragmentAdapter;
    public static final String SHOW_BACK = "SHOW_BACK";
    private boolean showBack;
    private int SEARCH_REQ_ID = 8899;

    /**
     * Factory that stores the flag in the arguments bundle under SHOW_BACK, so it is kept across
     * fragment re-creation; initTitle reads it back.
     */
    public static CollectionHomeFragment getInstance(boolean showBack) {
        CollectionHomeFragment fragment = new CollectionHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_BACK, showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; the @Subscribe methods below
        // receive events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTitle() {
        Bundle bundle = getArguments();
        // Without arguments, showBack stays false, which gives the menu-icon variant of the left
        // button.
        if (bundle != null) {
            showBack = bundle.getBoolean(SHOW_BACK);
        }

        viewBinding.titleBar.setCenterTitleRes(R.string.footer_menu_collection);

        // With the back flag, the left button finishes the host activity; otherwise it shows an
        // icon whose click posts a SlideMenuEvent.
        if (showBack) {
            viewBinding.titleBar.setLeftClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        } else {
            viewBinding.titleBar.setLeftTitle(null).setLeftVisible(true).setLeftIcon(R.mipmap.ic_home_top_me).setLeftClickListener(view -> {
                EventBus.getDefault().post(new SlideMenuEvent());
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_collection;
    }

    @Override
    public void initView() {
        initTitle();
        List<String> titles = TabUtils.getTabTitles();
        for (int i = 0; i < titles.size(); i++) {
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(titles.get(i)));
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
        // setupWithViewPager then rebuilds the tab list from the adapter's page count and page
        // titles, replacing the tabs added in the loop above.
        collectionFragmentAdapter = new CollectionFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles);
        viewBinding.viewPager.setAdapter(collectionFragmentAdapter);
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);

        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 map to the text, image and file types through TabUtils. The
                // posted false event clears any title-bar action left over from the previous page.
                collectionType = TabUtils.getCollectionTypeByPos(tab.getPosition());
                EventBus.getDefault().post(new ShowCollectionBottom(false));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 选中收藏应用时刷新当前页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionSelect(AppSelectEvent event) {
        // Events that arrive while the screen is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        // Only app id 2 triggers a reload. getItem returns the adapter's held instance for the
        // current page, so reloadData runs on the fragment being shown.
        if (event.getAppId() != 2) {
            return;
        }
        collectionFragmentAdapter.getItem(viewBinding.viewPager.getCurrentItem()).reloadData();
    }

    /**
     * 切换标题栏操作按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCollectionBottom(ShowCollectionBottom showCollectionBottom) {
        if (isFinishing()) {
            return;
        }
        // Actions are cleared first, so repeated show events leave at most one cancel button, and
        // a false event leaves the bar with no actions.
        viewBinding.titleBar.clearActions();
        if (showCollectionBottom.isShow()) {
            viewBinding.titleBar.setActionTextColor(getResources().getColorStateList(R.color.black)).addAction(new TitleBar.TextAction(getString(R.string.cancel)) {
                @Override
                public void onAction(View view) {
                    // Cancel posts the hide event, which comes back into this handler and removes
                    // the button.
                    EventBus.getDefault().post(new ShowCollectionBottom(false));
                }
            });
        }
    }

    private void gotoSearch() {
        SearchCollectionActivity.start(getContext());
    }
}
