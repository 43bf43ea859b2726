/*
 * Forwards clicks on the filter control of the message search screen to the activity's
 * onFilterClick, through ButterKnife's debouncing listener so that a burst of quick repeated
 * clicks triggers only one call.
 */
package app.search.ui;

import ai.ralnerel.eachchat.android.search.v2.SearchMessageActivity;
import ai.ralnerel.eachchat.android.search.v2.SearchMessageActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class FilterClickListener extends DebouncingOnClickListener {

    public final SearchMessageActivity_ViewBinding binding;
    public final SearchMessageActivity activity;

    public FilterClickListener(SearchMessageActivity_ViewBinding binding, SearchMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onFilterClick(v);
    }

}
