/*
 * Generated ButterKnife binding that finds the title bar, tab layout and view pager of the select
 * screen in a root view and stores them in the activity. unbind sets the fields back to null and
 * may be called only once.
 */
package ai.ralnerel.eachchat.android.team.android.select;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralnerel.ai.team.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  public SelectActivity_ViewBinding(SelectActivity target) {
    // The decor view is searched, so setContentView must already have run, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivity_ViewBinding(SelectActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed; a missing id or a view of another type fails here during
    // binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
