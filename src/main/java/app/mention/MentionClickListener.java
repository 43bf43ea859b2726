/*
 * Title-bar icon action on the mention screen that opens SearchLauncher.launchGroupChoose with the
 * activity's group id, the flags false and true, and the activity's request code.
 */
package app.mention;

import app.contacts.search.SearchLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.mention.MentionActivity;

import android.view.View;

public class MentionClickListener extends TitleBar.IconAction {

    public final MentionActivity activity;

    public MentionClickListener(MentionActivity activity, int iconRes) {
        super(iconRes);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        SearchLauncher.launchGroupChoose(activity, activity.groupId, false, true, activity.requestCode);
    }
}
