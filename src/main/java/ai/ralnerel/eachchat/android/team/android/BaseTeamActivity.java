/*
 * Closes a team screen when its team or conversation is deleted. Subclasses record the ids they
 * show through the two setters. Delete events arrive on the main thread through EventBus. When an
 * event matches those ids, the activity shows an error toast, opens the home screen with the task
 * cleared above it, and finishes.
 */
package ai.ralnerel.eachchat.android.team.android;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.event.conversation.DeleteConversationEvent;
import ai.ralnerel.eachchat.android.base.event.conversation.DeleteTeamEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.content.ComponentName;
import android.content.Intent;

import com.ralnerel.ai.team.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTeamActivity extends BaseActivity {
    /**
     * Both ids stay 0 until their setters run, so events are compared against 0 until then.
     */
    private int teamId;
    private int conversationId;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFromTeam(DeleteTeamEvent event) {
        // An activity that is already closing ignores the event, so the home screen is not
        // launched a second time.
        if (isFinishing()) {
            return;
        }
        if (teamId == event.getTeamId()) {
            ToastUtil.showError(this, R.string.removed_team_tips);
            gotoHome();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFromConversation(DeleteConversationEvent event) {
        if (isFinishing()) {
            return;
        }
        // Both ids must match, so deleting a different conversation in the same team leaves this
        // screen open.
        if (teamId == event.getTeamId() && conversationId == event.getConversationId()) {
            ToastUtil.showError(this, R.string.removed_conversation_tips);
            gotoHome();
        }
    }

    private void gotoHome() {
        // The home activity is addressed by its class name inside the package returned by
        // AppGlobals.getAppId(), not by a class reference.
        ComponentName name = new ComponentName(AppGlobals.getAppId(), "ai.ralnerel.yql.android.home.HomeActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("key_fragment", 5);
        // CLEAR_TOP removes activities above an existing home instance in the task, and finish()
        // then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
