/*
 * Wires a topic detail activity's views and clicks. The constructor finds the title bar, list,
 * root and retry views inside the given source view and assigns them to the activity's fields. It
 * also attaches debounced click handlers that forward retry and input taps to the activity. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View errorTvView;

  private View inputTvView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'retryView' and method 'getCommentRetry'");
    target.retryView = view;
    errorTvView = view;
    // The debouncing listener drops clicks that arrive right after one it has already handled, so
    // a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCommentRetry(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_tv, "method 'joinDiscussionClick'");
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.joinDiscussionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.rootView = null;
    target.retryView = null;

    // The listeners are cleared because they capture target; these view references are kept only
    // for this step.
    errorTvView.setOnClickListener(null);
    errorTvView = null;
    inputTvView.setOnClickListener(null);
    inputTvView = null;
  }
}
