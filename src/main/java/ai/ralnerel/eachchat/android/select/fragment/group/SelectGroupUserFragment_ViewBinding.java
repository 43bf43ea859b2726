/*
 * Binds a SelectGroupUserFragment's title bar, contact list and small title text to views inside a
 * given root view, and clears those references again on unbind.
 */
package ai.ralnerel.eachchat.android.select.fragment.group;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectGroupUserFragment_ViewBinding implements Unbinder {
  public SelectGroupUserFragment target;

  /**
   * Each field is looked up by id under source and cast to its declared type; ButterKnife's Utils
   * throws if a required view is missing, using the quoted field name in the message.
   */
  public SelectGroupUserFragment_ViewBinding(SelectGroupUserFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mContractList = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'mContractList'", RecyclerView.class);
    target.smallTitleTV = Utils.findRequiredViewAsType(source, R.id.small_title_tv, "field 'smallTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding works only once: the target reference is dropped before the view fields are
    // nulled, so a second call finds null and throws.
    SelectGroupUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mContractList = null;
    target.smallTitleTV = null;
  }
}
