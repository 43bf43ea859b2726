/*
 * Copies the four views of the mention layout into the public fields of a MentionActivity, and
 * nulls them again on unbind. The constructor fails if any of the ids is absent from the source
 * view or holds a view of a different type.
 */
package ai.ralnerel.eachchat.android.chat.mention;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MentionActivity_ViewBinding implements Unbinder {
  public MentionActivity target;

  public MentionActivity_ViewBinding(MentionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MentionActivity target = this.target;
    // unbind() may succeed only once. The first call drops target, so a second call throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.mIndexView = null;
    target.mIndexTV = null;
  }
}
