package ai.ralnerel.eachchat.android.select.fragment.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.c_2;

/**
 * Fills SelectHomeFragment's four view fields in the constructor and sets them back to null in
 * unbind.
 */
public class SelectHomeFragment_ViewBinding implements Unbinder {
  public SelectHomeFragment target;

  public SelectHomeFragment_ViewBinding(SelectHomeFragment target, View source) {
    this.target = target;

    target.mIndexView = c_2.b(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = c_2.b(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
    target.mContractList = c_2.b(source, R.id.contract_list, "field 'mContractList'", RecyclerView.class);
    target.mTitleBar = c_2.b(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    SelectHomeFragment target = this.target;
    // Unbinding twice throws. The target is cleared first, so any repeated call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexView = null;
    target.mIndexTV = null;
    target.mContractList = null;
    target.mTitleBar = null;
  }
}
