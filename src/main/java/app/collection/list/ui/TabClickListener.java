/*
 * Switches the collection fragment's tab when one of its five tab labels is clicked and records
 * the chosen tab's localized title. It then refreshes the search category and reports the click
 * through ASMProbeHelp.
 */
package app.collection.list.ui;

import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.home.CollectionFragment;

import android.view.View;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class TabClickListener implements View.OnClickListener {

    private final CollectionFragment fragment;

    public TabClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        if (view == fragment.messageTabTV) {
            // switchTab runs before currentTab is updated, so during the switch currentTab still
            // holds the previous tab's title.
            fragment.switchTab(fragment.getString(StringRes.message));
            fragment.currentTab = fragment.getString(StringRes.message);

        } else if (view == fragment.picTabTV) {
            fragment.switchTab(fragment.getString(StringRes.picture));
            fragment.currentTab = fragment.getString(StringRes.picture);

        } else if (view == fragment.fileTabTV) {
            fragment.switchTab(fragment.getString(StringRes.file));
            fragment.currentTab = fragment.getString(StringRes.file);


        } else if (view == fragment.groupTabTV) {
            fragment.switchTab(fragment.getString(StringRes.groups));
            fragment.currentTab = fragment.getString(StringRes.groups);


        } else if (view == fragment.topicTabTV) {
            fragment.switchTab(fragment.getString(StringRes.subject));
            fragment.currentTab = fragment.getString(StringRes.subject);

        }
        // Runs for any clicked view, including one that matches no tab, after currentTab has been
        // set.
        fragment.updateSearchType();
        try {
            // Any error from click tracking is swallowed, so it cannot undo or interrupt the tab
            // switch.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable e) {
        }
    }
}
