/*
 * Fills OrgHolder's view fields by looking up ids in a row view, and clears them again on unbind.
 * The holder is kept so unbind can null the same fields it set.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view.adapter;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgHolder_ViewBinding implements Unbinder {
  public OrgHolder holder;

  public OrgHolder_ViewBinding(OrgHolder holder, View source) {
    this.holder = holder;

    holder.mOrgNameTV = Utils.b(source, R.id.org_name, "field 'mOrgNameTV'", TextView.class);
    holder.mCheckView = Utils.b(source, R.id.check_view, "field 'mCheckView'", ImageView.class);
    holder.mIconView = Utils.b(source, R.id.department_iv, "field 'mIconView'", ImageView.class);
    // ButterKnife's findRequiredView throws if the id is absent from the source view.
    holder.bottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    OrgHolder holder = this.holder;
    // A second unbind throws, because the first one clears the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mOrgNameTV = null;
    holder.mCheckView = null;
    holder.mIconView = null;
    holder.bottomLine = null;
  }
}
