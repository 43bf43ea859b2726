/*
 * Binds the chat list activity's public view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. Each lookup fails with an exception naming the field if
 * the view is missing or of the wrong type.
 */
package ai.ralnerel.eachchat.android.encrypt;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EncryptionChatListActivity_ViewBinding implements Unbinder {
  public EncryptionChatListActivity holder;

  public EncryptionChatListActivity_ViewBinding(EncryptionChatListActivity target, View source) {
    // The target is remembered so unbind can clear the same fields later.
    this.holder = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", ListView.class);
    target.personCountTv = Utils.findRequiredViewAsType(source, R.id.person_count_tv, "field 'personCountTv'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.layoutGroupSelectBottom = Utils.findRequiredViewAsType(source, R.id.layout_group_select_bottom, "field 'layoutGroupSelectBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EncryptionChatListActivity target = holder;
    // holder is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleBar = null;
    target.emptyView = null;
    target.groupList = null;
    target.personCountTv = null;
    target.btnDelete = null;
    target.layoutGroupSelectBottom = null;
  }
}
