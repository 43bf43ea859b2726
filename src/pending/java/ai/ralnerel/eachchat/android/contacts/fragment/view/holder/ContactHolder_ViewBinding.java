/*
 * Binds five views of a ContactHolder by id to its fields and nulls them again on unbind; a second
 * unbind throws.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view.holder;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactHolder_ViewBinding implements Unbinder {
  public ContactHolder holder;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message.
   */
  public ContactHolder_ViewBinding(ContactHolder target, View source) {
    this.holder = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mMinorContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mMinorContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'mCheckView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling holder first makes any later unbind fail fast at the check above.
    holder = null;

    target.mAvatar = null;
    target.mName = null;
    target.mMinorContent = null;
    target.mTitle = null;
    target.mCheckView = null;
  }
}
