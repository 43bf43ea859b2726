/*
 * Attaches ContactListHolder's five row views from the item layout and releases them in unbind;
 * ContactListHolder's constructor triggers this through ButterKnife.bind.
 */
package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ContactListHolder_ViewBinding implements Unbinder {
  public ContactListHolder target;

  public ContactListHolder_ViewBinding(ContactListHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mMinorContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mMinorContent'", TextView.class);
    // The divider is fetched as a plain View without a cast, since only its visibility is changed.
    target.mDiv = Utils.findRequiredView(source, R.id.div_line, "field 'mDiv'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListHolder target = this.target;
    // Once target is nulled, a repeated unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mMinorContent = null;
    target.mDiv = null;
    target.mTitle = null;
  }
}
