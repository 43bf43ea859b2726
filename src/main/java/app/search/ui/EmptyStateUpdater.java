/*
 * Acts as the result callback for the general search screen, showing or hiding the activity's
 * empty view after each result batch and then turning off the loading indicator.
 */
package app.search.ui;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;

import android.view.View;

import java.util.List;

public class EmptyStateUpdater implements ResultsCallback {

    public final GeneralSearchActivity activity;

    public EmptyStateUpdater(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateEmptyView(List<IDisplayBean> contacts, boolean loadMore) {
        if (!loadMore && contacts == null || contacts.size() == 0)
            activity.emptyView.setVisibility(View.VISIBLE);
        else
            activity.emptyView.setVisibility(View.GONE);
        // Loading is hidden on the fragment at the pager's current position, which need not be the
        // one that produced the results.
        GeneralSearchActivity.getPagerAdapter(activity).getItem(activity.viewPager.getCurrentItem()).setLoadingVisible(false);
    }

}
