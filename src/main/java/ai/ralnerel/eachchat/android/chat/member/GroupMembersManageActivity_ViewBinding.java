/*
 * Binds the four views of the member management screen into its fields by id when constructed, and
 * nulls them again on unbind. Each lookup is required and cast to the field's type, so a missing
 * or mismatched view fails during construction with the quoted field name. No listeners are
 * attached here, so unbind only clears fields, and it throws if called a second time.
 */
package ai.ralnerel.eachchat.android.chat.member;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class GroupMembersManageActivity_ViewBinding implements Unbinder {
    public GroupMembersManageActivity activity;


    public GroupMembersManageActivity_ViewBinding(GroupMembersManageActivity target, View source) {
        this.activity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
        target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupMembersManageActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.mIndexView = null;
        target.mIndexTV = null;
    }
}
