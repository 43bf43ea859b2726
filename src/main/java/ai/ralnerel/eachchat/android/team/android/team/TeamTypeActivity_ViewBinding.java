/*
 * Connects the type screen's fields to views in its layout and sends clicks on both option rows to
 * the screen's single onClick. Binding happens in the constructor and unbind reverses it: it
 * clears every bound field and both click listeners, and may run only once.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class TeamTypeActivity_ViewBinding implements Unbinder {
  private TeamTypeActivity target;

  private View publicLayoutClickView;
  private View privateLayoutClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public TeamTypeActivity_ViewBinding(TeamTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once when the id is absent from the layout, instead of leaving a
   * null field.
   */
  public TeamTypeActivity_ViewBinding(final TeamTypeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.public_layout, "field 'publicLayout' and method 'onClick'");
    target.publicLayout = view;
    publicLayoutClickView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring as the first row; both rows share one handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.private_layout, "field 'privateLayout' and method 'onClick'");
    target.privateLayout = view;
    privateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicIV = Utils.findRequiredView(source, R.id.public_iv, "field 'publicIV'");
    target.privateIV = Utils.findRequiredView(source, R.id.private_iv, "field 'privateIV'");
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
    target.publicTV = Utils.findRequiredViewAsType(source, R.id.public_tv, "field 'publicTV'", TextView.class);
    target.privateTV = Utils.findRequiredViewAsType(source, R.id.private_tv, "field 'privateTV'", TextView.class);
    target.foundLayout = Utils.findRequiredView(source, R.id.found_layout, "field 'foundLayout'");
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_sc, "field 'switchCompat'", SwitchView.class);
  }

  @Override
  public void unbind() {
    TeamTypeActivity target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.publicLayout = null;
    target.privateLayout = null;
    target.publicIV = null;
    target.privateIV = null;
    target.descriptionTV = null;
    target.publicTV = null;
    target.privateTV = null;
    target.foundLayout = null;
    target.switchCompat = null;

    // The clicked views are held here separately, so their listeners can still be removed after
    // the target's fields have been set to null.
    publicLayoutClickView.setOnClickListener(null);
    publicLayoutClickView = null;
    privateLayoutClickView.setOnClickListener(null);
    privateLayoutClickView = null;
  }
}
