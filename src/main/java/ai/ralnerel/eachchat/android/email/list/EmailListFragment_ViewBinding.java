/*
 * Connects the title bar, list and swipe layout fields of EmailListFragment to views inside the
 * given root, and unbind() clears them once.
 */
package ai.ralnerel.eachchat.android.email.list;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmailListFragment_ViewBinding implements Unbinder {
  private EmailListFragment target;

  public EmailListFragment_ViewBinding(EmailListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Throws when the id is absent or the view has another type.
    target.emailRV = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.emali_rv, "field 'emailRV'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, ai.ralnerel.eachchat.R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmailListFragment target = this.target;
    // Calling unbind() twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.emailRV = null;
    target.swipeRefreshLayout = null;
  }
}
