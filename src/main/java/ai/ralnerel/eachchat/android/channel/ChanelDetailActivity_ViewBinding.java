/*
 * Connects ChanelDetailActivity's annotated fields to views in its layout and routes taps on the
 * type row to its onClick; unbind undoes all of this. Each lookup requires the view to exist and
 * to match the declared type, so a missing or mistyped id throws an exception during construction
 * rather than later.
 */
package ai.ralnerel.eachchat.android.channel;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class ChanelDetailActivity_ViewBinding implements Unbinder {
  private ChanelDetailActivity target;

  /**
   * Kept apart from target.typeLayout so that unbind can still detach the click listener after the
   * target's fields are cleared.
   */
  private View view2131427990;

  public ChanelDetailActivity_ViewBinding(ChanelDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChanelDetailActivity_ViewBinding(final ChanelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.channelIV = Utils.findRequiredViewAsType(source, R.id.channel_iv, "field 'channelIV'", ImageView.class);
    target.avatarView = Utils.findRequiredView(source, R.id.channel_avatar_layout, "field 'avatarView'");
    target.divView = Utils.findRequiredView(source, R.id.div_view, "field 'divView'");
    target.channelNameET = Utils.findRequiredViewAsType(source, R.id.channel_name_et, "field 'channelNameET'", EditText.class);
    target.channelDescET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'channelDescET'", EditText.class);
    target.descErrorLayout = Utils.findRequiredView(source, R.id.desc_error_layout, "field 'descErrorLayout'");
    target.nameErrorLayout = Utils.findRequiredView(source, R.id.name_error_layout, "field 'nameErrorLayout'");
    target.channelTypeTV = Utils.findRequiredViewAsType(source, R.id.channel_type_tv, "field 'channelTypeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onClick'");
    target.typeLayout = view;
    view2131427990 = view;
    // The debouncing listener filters out repeat taps that come in right after one another, and
    // forwards the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeArrow = Utils.findRequiredView(source, R.id.arrow_iv, "field 'typeArrow'");
    target.avatarArrow = Utils.findRequiredView(source, R.id.channel_avatar_arrow, "field 'avatarArrow'");
    target.redTipView = Utils.findRequiredView(source, R.id.channel_name_red_tip, "field 'redTipView'");
  }

  @Override
  public void unbind() {
    ChanelDetailActivity target = this.target;
    // A second unbind throws instead of being ignored, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.channelIV = null;
    target.avatarView = null;
    target.divView = null;
    target.channelNameET = null;
    target.channelDescET = null;
    target.descErrorLayout = null;
    target.nameErrorLayout = null;
    target.channelTypeTV = null;
    target.typeLayout = null;
    target.typeArrow = null;
    target.avatarArrow = null;
    target.redTipView = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    view2131427990.setOnClickListener(null);
    view2131427990 = null;
  }
}
