/*
 * Binds a SelectHomeFragment's index bar, index letter text, contact list and title bar to views
 * under a root view, and releases them on unbind.
 */
package ai.ralnerel.eachchat.android.select.fragment.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectHomeFragment_ViewBinding implements Unbinder {
  public SelectHomeFragment target;

  /**
   * Runs during ButterKnife.bind in onCreateView; each view is found by id and cast, and a missing
   * or mistyped required view makes the lookup throw with the quoted field name in the message.
   */
  public SelectHomeFragment_ViewBinding(SelectHomeFragment target, View source) {
    this.target = target;

    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
    target.mContractList = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'mContractList'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // One-shot: the target is dropped first, so calling unbind again throws instead of clearing
    // the fields twice.
    SelectHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexView = null;
    target.mIndexTV = null;
    target.mContractList = null;
    target.mTitleBar = null;
  }
}
