/*
 * A load-more footer for the adapter library that inflates the empty_layout resource and
 * identifies the loading, load-failed and load-end views inside it by id.
 */
package app.backup.prefs;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class EmptyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return LayoutIds.empty_layout;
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
