/*
 * Connects ManagerChannelActivity's annotated fields and click methods to the views in its layout,
 * and undoes the connection in unbind. The constructor looks up each required id under the source
 * view, assigns the matching field (casting to TextView, ImageView, TitleBar or SwitchView where
 * declared) and keeps a private reference to each clickable view. Clicks are routed through
 * debouncing listeners to the activity's handler methods. unbind clears the fields and listeners,
 * and a second call throws IllegalStateException.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class ManagerChannelActivity_ViewBinding implements Unbinder {
  private ManagerChannelActivity target;

  /**
   * Kept so that unbind can detach each click listener; channel_layout has no activity field, so
   * it is referenced only here.
   */
  private View delTvView;
  private View managerMemberLayoutView;
  private View switchScView;
  private View notifySvView;
  private View unsubTvView;
  private View channelLayoutView;

  public ManagerChannelActivity_ViewBinding(ManagerChannelActivity target) {
    // Searches the whole decor view, so every id must be present in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerChannelActivity_ViewBinding(final ManagerChannelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method for that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.channelNameTV = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'channelNameTV'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.channel_iv, "field 'imageView'", ImageView.class);
    target.arrowView = Utils.findRequiredView(source, R.id.arrow_iv, "field 'arrowView'");
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delView' and method 'deleteChannel'");
    target.delView = view;
    delTvView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // double tap doesn't run deleteChannel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteChannel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_member_layout, "field 'managerMemberView' and method 'managerMember'");
    target.managerMemberView = view;
    managerMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managerMember(p0);
      }
    });
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.channel_edit_tv, "field 'tipTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_sc, "field 'topSV' and method 'setTop'");
    // The view is found once and then cast, throwing if it isn't a SwitchView; the same found view
    // also receives the click listener.
    target.topSV = Utils.castView(view, R.id.switch_sc, "field 'topSV'", SwitchView.class);
    switchScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_sv, "field 'notifySV' and method 'setNotify'");
    target.notifySV = Utils.castView(view, R.id.notify_sv, "field 'notifySV'", SwitchView.class);
    notifySvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsub_tv, "field 'unSubView' and method 'cancelSub'");
    target.unSubView = view;
    unsubTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSub(p0);
      }
    });
    // This view is bound only for clicks; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.channel_layout, "method 'gotoChannelDetail'");
    channelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChannelDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any repeated call fails the check above instead of touching
    // null views.
    this.target = null;

    target.titleBar = null;
    target.channelNameTV = null;
    target.imageView = null;
    target.arrowView = null;
    target.delView = null;
    target.managerMemberView = null;
    target.tipTV = null;
    target.topSV = null;
    target.notifySV = null;
    target.unSubView = null;

    // Removing the listeners drops their reference to the activity held through these views.
    delTvView.setOnClickListener(null);
    delTvView = null;
    managerMemberLayoutView.setOnClickListener(null);
    managerMemberLayoutView = null;
    switchScView.setOnClickListener(null);
    switchScView = null;
    notifySvView.setOnClickListener(null);
    notifySvView = null;
    unsubTvView.setOnClickListener(null);
    unsubTvView = null;
    channelLayoutView.setOnClickListener(null);
    channelLayoutView = null;
  }
}
