/*
 * Edits an existing team. start passes the team's id and fields as extras, initTitleBar focuses
 * the name and adds a confirm action, and editTeam sends a multipart form with the edited fields
 * plus an optional cropped avatar file. On success the local store is updated on the background
 * thread, update events are posted and the screen closes. On failure a toast is shown and the
 * screen stays open.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditTeamActivity extends AbsTeamHomeActivity {

    /**
     * Unlike the view-only start methods, this sets no key_only_view extra, and it also passes the
     * team id under key_team_id.
     */
    public static void start(Context context, TeamBean teamBean) {
        Intent intent = new Intent(context, EditTeamActivity.class);
        intent.putExtra("key_type", teamBean.getTeamType());
        intent.putExtra("key_name", teamBean.getTeamName());
        intent.putExtra("key_desc", teamBean.getDescription());
        intent.putExtra("key_team_id", teamBean.getId());
        intent.putExtra("key_team_be_found", teamBean.getBeFound());
        intent.putExtra("key_team_avatar", teamBean.getAvatarTUrl());
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.team_detail);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.sure)) {
            @Override
            public void onAction(View view) {
                editTeam();
            }
        });
        nameET.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Only an empty name is rejected here; no length limit is checked before sending.
     */
    private void editTeam() {
        String name = nameET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showError(this, getString(R.string.please_input_team_name));
            return;
        }

        showLoading("");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("teamName", name);
        // teamId, type and beFound are inherited fields sent as decimal text; for example, type 1
        // becomes "1".
        builder.addFormDataPart("teamId", String.valueOf(teamId));
        // The description is sent even when empty, as an empty form field.
        builder.addFormDataPart("description", descET.getText().toString());
        builder.addFormDataPart("teamType", String.valueOf(type));
        builder.addFormDataPart("beFound", String.valueOf(beFound));

        // The file part is added only when a cropped image exists; otherwise the form carries text
        // fields alone.
        if (cropUri != null) {
            File file = new File(cropUri.getPath());
            // The file is built from the URI's path, so cropUri must refer to a local file.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        }
        MultipartBody body = builder.build();
        Service.getTeamService().editTeam(body)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        TeamStoreHelper.updateTeam(teamId, name, descET.getText().toString(), type, beFound);
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        dismissLoading();
                        if (response.isSuccess()) {
                            // Both events are always posted on success so other screens refresh;
                            // unlike creation, this does not depend on the connection flag.
                            EventBus.getDefault().post(new NoticeBean("updateTeam", null, 0L));
                            EventBus.getDefault().post(new UpdateDataEvent());
                            ToastUtil.showSuccess(EditTeamActivity.this, R.string.save_success);
                            finish();
                        } else {
                            // Any unsuccessful response shows the generic save-failure text; the
                            // server message is not shown.
                            ToastUtil.showError(EditTeamActivity.this, R.string.save_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and exceptions thrown by the store update both end here.
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.showError(EditTeamActivity.this, R.string.network_error);
                    }
                });
    }
}
