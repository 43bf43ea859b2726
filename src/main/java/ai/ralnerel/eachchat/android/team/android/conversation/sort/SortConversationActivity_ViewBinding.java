/*
 * Binds the title bar and recycler view of SortConversationActivity to their fields by view id,
 * and clears them on unbind. The one-argument constructor looks the views up in the activity's
 * decor view. Lookups fail at once if a required view is missing or of the wrong type.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.sort;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class SortConversationActivity_ViewBinding implements Unbinder {
  private SortConversationActivity target;

  public SortConversationActivity_ViewBinding(SortConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortConversationActivity_ViewBinding(SortConversationActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortConversationActivity target = this.target;
    // A second unbind throws, since the target reference is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
