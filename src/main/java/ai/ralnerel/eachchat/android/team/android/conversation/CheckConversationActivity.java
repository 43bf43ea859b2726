/*
 * Launches the conversation form for an existing conversation with the team id, conversation id
 * and view-only flag. No type extra is passed, so the form reads its conversation type as 0.
 */
package ai.ralnerel.eachchat.android.team.android.conversation;

import android.content.Context;
import android.content.Intent;

public class CheckConversationActivity extends CreateConversationActivity {

    public static void start(Context context, int teamId, int conversationId, boolean onlyView) {
        Intent intent = new Intent(context, CheckConversationActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(KEY_ONLY_VIEW, onlyView);
        context.startActivity(intent);
    }
}
