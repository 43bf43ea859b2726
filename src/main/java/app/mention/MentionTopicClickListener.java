/*
 * Title-bar icon action on the topic mention screen that opens the team search with the team id, a
 * conversation id and the screen's request code.
 */
package app.mention;

import app.contacts.search.SearchLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.mention.MentionTopicActivity;

import android.view.View;

public class MentionTopicClickListener extends TitleBar.IconAction {

    public final MentionTopicActivity activity;

    public MentionTopicClickListener(MentionTopicActivity activity, int iconRes) {
        super(iconRes);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        // A public topic sends 0 instead of its own conversation, so isPublic true with
        // conversationId 57 launches with 0.
        int conversationId = activity.isPublic ? 0 : activity.conversationId;

        SearchLauncher.launchTeam(activity, activity.teamId, conversationId , activity.requestCode);
    }
}
