/*
 * Connects ManagerMemberActivity's titleBar, tabLayout and viewPager fields to the views with
 * matching IDs, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view. findRequiredViewAsType fails if a view is missing or has another
 * type, and its message names the field.
 */
package ai.ralnerel.eachchat.android.channel.member;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralnerel.ai.channel.R;

public class ManagerMemberActivity_ViewBinding implements Unbinder {
    private ManagerMemberActivity target;

    @UiThread
    public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null first, so a second unbind throws IllegalStateException instead of
        // clearing the fields twice.
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
