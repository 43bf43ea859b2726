/*
 * Connects the three layout views to ConversationHomeActivity's annotated fields and disconnects
 * them again, as the Unbinder that ButterKnife.bind returns.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralnerel.ai.team.R;

public class ConversationHomeActivity_ViewBinding implements Unbinder {
  private ConversationHomeActivity target;

  @UiThread
  public ConversationHomeActivity_ViewBinding(ConversationHomeActivity target) {
    // Activity form: views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationHomeActivity_ViewBinding(ConversationHomeActivity target, View source) {
    this.target = target;

    // Each lookup fails when a view id is missing or has an unexpected type, and the field name is
    // given in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationHomeActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
