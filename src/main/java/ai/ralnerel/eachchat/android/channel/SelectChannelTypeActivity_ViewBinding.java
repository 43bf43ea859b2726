/*
 * Binds SelectChannelTypeActivity's title bar and its two check-mark views, and routes taps on the
 * public and private option rows to its onClick. unbind clears those fields and detaches both
 * listeners. A missing or mistyped id throws during construction.
 */
package ai.ralnerel.eachchat.android.channel;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class SelectChannelTypeActivity_ViewBinding implements Unbinder {
  private SelectChannelTypeActivity target;

  /**
   * Holds the public option row only so that unbind can remove its listener; the next field does
   * the same for the private row.
   */
  private View view2131427780;

  private View view2131427774;

  public SelectChannelTypeActivity_ViewBinding(SelectChannelTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectChannelTypeActivity_ViewBinding(final SelectChannelTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.privateView = Utils.findRequiredView(source, R.id.private_iv, "field 'privateView'");
    target.publicView = Utils.findRequiredView(source, R.id.public_iv, "field 'publicView'");
    // The row is not stored on the activity, because its id alone tells onClick which option was
    // tapped.
    view = Utils.findRequiredView(source, R.id.public_layout, "method 'onClick'");
    view2131427780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_layout, "method 'onClick'");
    view2131427774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectChannelTypeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.privateView = null;
    target.publicView = null;

    view2131427780.setOnClickListener(null);
    view2131427780 = null;
    view2131427774.setOnClickListener(null);
    view2131427774 = null;
  }
}
