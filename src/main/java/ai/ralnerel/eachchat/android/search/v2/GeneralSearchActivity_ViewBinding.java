/*
 * Looks up GeneralSearchActivity's six views by id in a source view, stores them in the activity's
 * public fields, and clears them on unbind. Each lookup goes through butterknife's required-view
 * helpers, which throw when an id is absent or the type does not match.
 */
package ai.ralnerel.eachchat.android.search.v2;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class GeneralSearchActivity_ViewBinding implements Unbinder {
    public GeneralSearchActivity target;

    /**
     * The source view must contain every id below; the first one that is missing ends construction
     * with an exception.
     */
    public GeneralSearchActivity_ViewBinding(GeneralSearchActivity target, View source) {
        this.target = target;
        target.searchView = Utils.findRequiredView(source, R.id.search_title_bar, "field 'searchView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mBackView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBackView'");
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        GeneralSearchActivity target = this.target;
        // Only the first unbind clears the fields; a repeat call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mBackView = null;
        target.mSearchEdit = null;
        target.emptyView = null;
    }
}
