/*
 * Implements ButterKnife's Unbinder for TopicFragment. The constructor looks up each bound view in
 * the inflated root and assigns it to the fragment's fields. It routes clicks on the post button,
 * banner and delete icon to clickPostButton, and clicks on the send button to send_btn. unbind
 * clears those fields and listeners, and calling it a second time throws.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralnerel.ai.team.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  /**
   * The four view fields keep the clickable views so unbind can detach their listeners; the send
   * button has no fragment field of its own.
   */
  private View view7f0b00bf;

  private View view7f0b0204;

  private View view7f0b02cc;

  private View view7f0b025a;

  /**
   * Each required lookup fails with the quoted field or method name if the layout lacks the id, so
   * the layout must contain every one.
   */
  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_layout, "field 'postLayout' and method 'clickPostButton'");
    target.postLayout = view;
    view7f0b0204 = view;
    // Rapid repeat clicks are dropped by the debouncing listener before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostButton(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.topTopicTV = Utils.findRequiredViewAsType(source, R.id.top_topic_tv, "field 'topTopicTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'clickPostButton'");
    target.topLayout = view;
    view7f0b02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_icon, "field 'delView' and method 'clickPostButton'");
    target.delView = view;
    view7f0b00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostButton(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.multi_func_layout, "field 'bottomLayout'");
    target.keyBoard = Utils.findRequiredViewAsType(source, R.id.root, "field 'keyBoard'", DetailKeyBoard.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'send_btn'");
    view7f0b025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.postLayout = null;
    target.refreshLayout = null;
    target.topTopicTV = null;
    target.topLayout = null;
    target.delView = null;
    target.bottomLayout = null;
    target.keyBoard = null;

    // Detaching the listeners stops them from keeping a reference to the fragment through these
    // views.
    view7f0b0204.setOnClickListener(null);
    view7f0b0204 = null;
    view7f0b02cc.setOnClickListener(null);
    view7f0b02cc = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
    view7f0b025a.setOnClickListener(null);
    view7f0b025a = null;
  }
}
