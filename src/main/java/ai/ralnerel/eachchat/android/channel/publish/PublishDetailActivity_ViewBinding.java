/*
 * Finds the activity's layout views and stores them in its fields, and routes clicks on the avatar
 * and the more button to gotoUserDetail and showMoreDialog through debouncing listeners. unbind
 * clears the fields and listeners and can run only once.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class PublishDetailActivity_ViewBinding implements Unbinder {
  private PublishDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0b02a1;

  private View view7f0b0175;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDetailActivity_ViewBinding(final PublishDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.user_iv, "field 'imageView' and method 'gotoUserDetail'");
    target.imageView = Utils.castView(view, R.id.user_iv, "field 'imageView'", ImageView.class);
    view7f0b02a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserDetail(p0);
      }
    });
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", TextView.class);
    target.sendTimeTV = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "method 'showMoreDialog'");
    view7f0b0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreDialog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageView = null;
    target.userNameTV = null;
    target.sendTimeTV = null;
    target.contentTV = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are
    // already null.
    view7f0b02a1.setOnClickListener(null);
    view7f0b02a1 = null;
    view7f0b0175.setOnClickListener(null);
    view7f0b0175 = null;
  }
}
