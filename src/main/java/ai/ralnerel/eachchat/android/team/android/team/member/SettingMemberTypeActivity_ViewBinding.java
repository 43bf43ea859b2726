/*
 * Connects SettingMemberTypeActivity's annotated fields to views found under a root view, sends
 * clicks on the owner and member rows to its onClick, and undoes all of this in unbind. The
 * one-argument constructor uses the window's decor view as the root.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class SettingMemberTypeActivity_ViewBinding implements Unbinder {
  private SettingMemberTypeActivity target;

  /**
   * The two clickable rows are kept here so unbind can remove their listeners.
   */
  private View view2131427811;

  private View view2131427746;

  public SettingMemberTypeActivity_ViewBinding(SettingMemberTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMemberTypeActivity_ViewBinding(final SettingMemberTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout; the description string names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.owner_layout, "field 'ownerLayout' and method 'onClick'");
    target.ownerLayout = view;
    view2131427811 = view;
    // A debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_layout, "field 'memberLayout' and method 'onClick'");
    target.memberLayout = view;
    view2131427746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownerIV = Utils.findRequiredView(source, R.id.owner_iv, "field 'ownerIV'");
    target.memberIV = Utils.findRequiredView(source, R.id.member_iv, "field 'memberIV'");
  }

  /**
   * Can succeed only once, since a second call finds target null and throws. It clears the fields
   * and listeners so the rows no longer refer back to the activity.
   */
  @Override
  public void unbind() {
    SettingMemberTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ownerLayout = null;
    target.memberLayout = null;
    target.ownerIV = null;
    target.memberIV = null;

    view2131427811.setOnClickListener(null);
    view2131427811 = null;
    view2131427746.setOnClickListener(null);
    view2131427746 = null;
  }
}
