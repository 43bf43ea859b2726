// Stand-in for GPreviewActivity of the preview library (com.previewlibrary), which no registry here serves.
// Shows the images of a GPreviewBuilder in a ViewPager, one BasePhotoFragment (or the builder's subclass)
// a page, starting at the chosen index, with an "index/count" (or dot) indicator. A subclass may give its
// own layout through setContentLayout(); the first ViewPager in it holds the pages.
package com.previewlibrary;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's screen, which zooms each image out of its thumbnail's bounds on opening and
 * back into them on closing, this stub only fades the pager in over the duration extra and never
 * reads getBounds(). It also never reads the drag extra, so a page cannot be dragged down to close
 * the screen.
 */
public class GPreviewActivity extends AppCompatActivity {

    private final List<BasePhotoFragment> fragments = new ArrayList<>();
    private List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indicator;
    private GPreviewBuilder.IndicatorType indicatorType = GPreviewBuilder.IndicatorType.Number;

    /** Layout of this screen; 0 (the default) builds a full-screen pager in code. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
            viewPager = findPager(findViewById(android.R.id.content));
        }
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            if (layout == 0) {
                setContentView(viewPager);
            } else {
                ((ViewGroup) findViewById(android.R.id.content)).addView(viewPager, 0);
            }
        }
        if (viewPager.getId() == View.NO_ID) {
            viewPager.setId(View.generateViewId());
        }
        List<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (items != null) {
            imgUrls = items;
        }
        Object type = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        if (type instanceof GPreviewBuilder.IndicatorType) {
            indicatorType = (GPreviewBuilder.IndicatorType) type;
        }
        createFragments();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        viewPager.setCurrentItem(Math.max(0, Math.min(position, fragments.size() - 1)), false);
        addIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                updateIndicator(page);
            }
        });
        int duration = getIntent().getIntExtra(GPreviewBuilder.KEY_DURATION, 0);
        if (duration > 0) {
            viewPager.setAlpha(0f);
            viewPager.animate().alpha(1f).setDuration(duration).start();
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private void createFragments() {
        String className = getIntent().getStringExtra(GPreviewBuilder.KEY_FRAGMENT_CLASS);
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        for (int i = 0; i < imgUrls.size(); i++) {
            BasePhotoFragment fragment;
            try {
                fragment = className == null ? new BasePhotoFragment()
                        : (BasePhotoFragment) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create preview page " + className, e);
            }
            Bundle args = new Bundle();
            args.putParcelable(BasePhotoFragment.KEY_ITEM, imgUrls.get(i));
            args.putBoolean(BasePhotoFragment.KEY_SINGLE_FLING, singleFling);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    private void addIndicator() {
        boolean showForOne = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_SHOW, false);
        if (imgUrls.size() < 2 && !showForOne) {
            return;
        }
        indicator = new TextView(this);
        indicator.setTextColor(0xFFFFFFFF);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, indicatorType == GPreviewBuilder.IndicatorType.Number
                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.topMargin = params.bottomMargin = Math.round(24 * getResources().getDisplayMetrics().density);
        ((FrameLayout) findViewById(android.R.id.content)).addView(indicator, params);
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int page) {
        if (indicator == null) {
            return;
        }
        if (indicatorType == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((page + 1) + "/" + imgUrls.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < imgUrls.size(); i++) {
                dots.append(i == page ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The page fragments, in the order of the images. */
    public List<BasePhotoFragment> getFragments() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        } catch (IllegalStateException ignored) {
            // No loader was set, so nothing was loaded.
        }
    }
}
