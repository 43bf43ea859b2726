/*
 * Connects NotifyFragment's recyclerView and failTV fields to views in the given layout, and
 * routes taps on the fail tip to retryClick through a debouncing listener. unbind reverses this.
 */
package ai.ralnerel.eachchat.android.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.notify.R;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  private View failTipView;

  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    View view = Utils.findRequiredView(source, R.id.fail_tip_tv, "field 'failTV' and method 'retryClick'");
    target.failTV = view;
    failTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.failTV = null;

    failTipView.setOnClickListener(null);
    failTipView = null;
  }
}
