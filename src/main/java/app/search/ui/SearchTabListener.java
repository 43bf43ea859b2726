/*
 * Reacts to tab switches on the general search screen by clearing the search box and the results
 * of the pager's current fragment, then reporting the switch to the analytics probe.
 */
package app.search.ui;

import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;

import com.analysys.allgro.plugin.ASMProbeHelp;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SearchTabListener implements TabLayout.OnTabSelectedListener {

    public final GeneralSearchActivity activity;

    public SearchTabListener(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.mSearchEdit.setText("");
        // Results are reset by passing null to showResults of the fragment at the pager's current
        // item.
        GeneralSearchActivity.getPagerAdapter(activity).getItem(activity.viewPager.getCurrentItem()).showResults((List) null);
        try {
            // Catches any Throwable so that a failure in tracking never breaks tab switching.
            ASMProbeHelp.getInstance().trackTabLayout(this, tab, false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
