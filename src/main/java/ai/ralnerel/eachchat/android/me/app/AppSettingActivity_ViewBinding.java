/*
 * Binds the activity's title bar, list and footer preview to views found by id in the given root
 * view, and clears those fields again on unbind.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.home.view.FooterMenuView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppSettingActivity_ViewBinding implements Unbinder {
  public AppSettingActivity target;

  public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.footerMenuView = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'footerMenuView'", FooterMenuView.class);
  }

  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    // A second unbind throws, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.footerMenuView = null;
  }
}
