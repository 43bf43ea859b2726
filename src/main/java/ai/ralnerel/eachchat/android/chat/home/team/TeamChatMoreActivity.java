/*
 * Shows a team's extra chat options: searching its messages, opening its file list, and clearing
 * its history after a confirmation dialog. start launches this screen for a result with the team
 * id in the intent, init reads that id back, and each click handler uses it. Clearing runs the
 * server call and the local delete on a new thread, then reports the outcome on the main thread
 * and posts ClearChatMessageEvent on success. Because finish always sets RESULT_OK, the launching
 * activity gets that code whenever finish is called.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.event.ClearChatMessageEvent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.search.StartSearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_team_chat_more)
public class TeamChatMoreActivity extends BaseActivity {

    private static final String KEY_TEAM_ID = "key_team_id";
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;

    /**
     * Team being shown; this is 0 when the intent carries no KEY_TEAM_ID extra.
     */
    private int teamId;

    @Override
    protected void init() {
        titleBar.setCenterTitleRes(ai.ralnerel.eachchat.android.R.string.group_info);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        // Without an intent there is no team id to read, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
    }

    public static void start(Activity activity, int teamId, int requestCode) {
        Intent intent = new Intent(activity, TeamChatMoreActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.search_history_rl, R.id.file_manager_rl, R.id.clear_history_tv})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.search_history_rl) {
            StartSearch.startSearchTeamMessage(TeamChatMoreActivity.this, teamId, 100);
        } else if (id == R.id.file_manager_rl) {
            TeamChatFileActivity.start(this, teamId);
        } else if (id == R.id.clear_history_tv) {
            // Clearing runs only from the positive button; the negative button has no listener of
            // its own.
            new AlertDialog(this).builder()
                    .setTitle(R.string.clear_message_history_tip)
                    .setPositiveButton(ai.ralnerel.eachchat.android.chat.R.string.confirm, v -> {
                        VdsAgent.lambdaOnClick(v);
                        clearHistory();
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    private void clearHistory() {

        // The loading indicator is dismissed only in onNext below, so it stays up until the clear
        // result arrives.
        showLoading("");
        // Local messages for the team are deleted whatever the server call returns, so ret
        // reflects only the server result.
        Observable.<Boolean>create(emitter -> {
            boolean ret = IMManager.getClient().clearTeamHistory(teamId);
            MessageStoreHelper.deleteByTeamId(teamId);
            emitter.onNext(ret);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ret) {
                        // If the activity is already finishing when the result arrives, nothing is
                        // shown and the loading indicator is left as it is.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (ret) {
                            ToastUtil.showSuccess(TeamChatMoreActivity.this, R.string.clear_message_success);
                            // Subscribers to ClearChatMessageEvent are told only when the server
                            // reported success.
                            EventBus.getDefault().post(new ClearChatMessageEvent());
                        } else {
                            ToastUtil.showError(TeamChatMoreActivity.this, R.string.clear_message_success);
                        }
                    }
                });

    }

    @Override
    public void finish() {
        // Set on every finish, so the caller sees RESULT_OK even when nothing was cleared.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
