/*
 * Finds the announcement screen's notice text field and title bar in a source view by id and
 * assigns them to the activity, failing if either is missing or of the wrong type. unbind clears
 * both fields and can run only once; a second call throws IllegalStateException.
 */
package ai.ralnerel.eachchat.android.group.notice;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
    public GroupAnnouncementActivity target;

    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
        this.target = target;

        target.noticeET = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeET'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        GroupAnnouncementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeET = null;
        target.titleBar = null;
    }
}
