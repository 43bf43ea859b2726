/*
 * Supplies the layout and the three child ids that the load-more adapter shows or hides for its
 * loading, failed and ended states.
 */
package app.ui.widget;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 加载更多视图
 */
public class LoadMoreFooterView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return LayoutIds.loadmore_view;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.load_more_load_end_view;
    }
}
