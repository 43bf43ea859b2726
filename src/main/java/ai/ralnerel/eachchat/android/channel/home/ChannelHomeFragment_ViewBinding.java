/*
 * Looks up the fragment's title bar, list, empty view and create button in the inflated view and
 * assigns them to its fields, wiring the button to createChannel through a debouncing click
 * listener. unbind undoes this once, clearing the fields and the listener; a second call throws.
 */
package ai.ralnerel.eachchat.android.channel.home;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

public class ChannelHomeFragment_ViewBinding implements Unbinder {
  private ChannelHomeFragment target;

  private View createChannelFbView;

  public ChannelHomeFragment_ViewBinding(final ChannelHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, if the id is absent or the view has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.create_channel_fb, "method 'createChannel'");
    // Kept so unbind can detach the click listener later.
    createChannelFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createChannel(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelHomeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Detaching the listener stops a later tap from calling back into a fragment whose views were
    // released.
    createChannelFbView.setOnClickListener(null);
    createChannelFbView = null;
  }
}
