/*
 * Binds the views of PublishMessageActivity to its annotated fields, and routes clicks on the
 * publish button to postMessage. unbind clears all of these again. Each lookup is required and
 * throws if the view is absent, so binding must happen after the layout is set. unbind works only
 * once.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import com.getbase.floatingactionbutton.FloatingActionButton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralnerel.ai.channel.R;

public class PublishMessageActivity_ViewBinding implements Unbinder {
  private PublishMessageActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View floatingActionButtonView;

  public PublishMessageActivity_ViewBinding(PublishMessageActivity target) {
    // Looks up views in the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishMessageActivity_ViewBinding(PublishMessageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.channelKeyboard = Utils.findRequiredViewAsType(source, R.id.channel_keyboard, "field 'channelKeyboard'", ChannelKeyboard.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.publish_message_fb, "field 'floatingActionButton' and method 'postMessage'");
    target.floatingActionButton = Utils.castView(view, R.id.publish_message_fb, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the editor
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postMessage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishMessageActivity target = this.target;
    // The first call clears target, so a second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.channelKeyboard = null;
    target.refreshLayout = null;
    target.floatingActionButton = null;

    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
