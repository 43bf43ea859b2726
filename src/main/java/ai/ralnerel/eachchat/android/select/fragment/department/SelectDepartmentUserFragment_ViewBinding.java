/*
 * ButterKnife binding that fills the fragment's index view and index label from the inflated
 * layout; findRequiredViewAsType fails when an id is missing or the view has a different type.
 */
package ai.ralnerel.eachchat.android.select.fragment.department;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectDepartmentUserFragment_ViewBinding implements Unbinder {
  public SelectDepartmentUserFragment target;

  public SelectDepartmentUserFragment_ViewBinding(SelectDepartmentUserFragment target,
      View source) {
    this.target = target;

    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentUserFragment target = this.target;
    // Each binding can be unbound once: the target is cleared before the fields, so a repeat call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexView = null;
    target.mIndexTV = null;
  }
}
