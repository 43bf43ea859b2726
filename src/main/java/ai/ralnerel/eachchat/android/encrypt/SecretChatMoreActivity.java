/*
 * Info screen for a secret chat, started with request code 10008; SecretChatActivity finishes when
 * RESULT_OK comes back for that code. It needs a user id and accepts an optional group id. The
 * encryption level row opens the level screen for that user. The delete button asks for
 * confirmation, then deleteGroup removes the group's messages and the group itself off the main
 * thread.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.encrypt.ui.RemoveGroupResultObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analysys.allgro.plugin.ASMProbeHelp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ContentLayout(R.layout.activity_secret_chat_more)
public class SecretChatMoreActivity extends BaseCompatActivity {
    public TitleBar titleBar;
    public RelativeLayout layoutEncryptionLevel;
    public TextView tvEncryptionLevel;
    public View btnDelete;

    public String userId;
    public String groupId;

    public static void launch(Activity context, String userId, String groupId) {
        Intent intent = new Intent(context, SecretChatMoreActivity.class);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_group_id", groupId);
        // 10008 is the request code SecretChatActivity checks in onActivityResult.
        context.startActivityForResult(intent, 10008);
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        userId = getIntent().getStringExtra("key_user_id");
        // Only the user id is required; groupId may stay null, which deleteGroup handles.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        groupId = getIntent().getStringExtra("key_group_id");
        titleBar.setCenterTitleRes(R.string.secret_chat_info)
                .setLeftClickListener(v -> finish());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_encryption_level:
                EncryptionLevelActivity.launch(this, userId);
                break;
            case R.id.btn_delete:
                // Deletion runs only from the positive button; the negative button is given no
                // listener.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this).build()
                        .setTitle(R.string.delete_secret_chat_confirm_title);
                alertDialogBuilder.setPositiveButton(R.string.delete, dialogInterface -> {
                    deleteGroup(groupId);
                });
                alertDialogBuilder.setNegativeButton(R.string.cancel, null).show();
                break;
        }

        // Any Throwable from the tracking call is swallowed so it cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable t) {

        }
    }

    public final void deleteGroup(String groupId) {
        // With no group id there is nothing stored to delete, so success is reported at once,
        // RESULT_OK is set and the screen closes.
        if (TextUtils.isEmpty(groupId)) {
            showMessage(getString(R.string.remove_group_success), false);
            setResult(RESULT_OK);
            finish();
            return;
        }

        Observable.create((ObservableEmitter<Boolean> e) -> {
            // Messages are removed before the group row; the emitted flag is true only when
            // deleteGroup reports at least one removed row.
            MessageStoreHelper.deleteByGroupId(groupId);
            int result = GroupStore.deleteGroup(groupId);
            e.onNext(result > 0);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveGroupResultObserver(this));
    }
}
