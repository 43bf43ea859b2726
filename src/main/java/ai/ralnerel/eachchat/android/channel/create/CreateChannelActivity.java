/*
 * Reuses the channel detail screen as a creation form. The title bar's confirm action reads the
 * name and description fields plus the inherited channelType and type. createChannel validates
 * them and sends a create request off the main thread, storing the returned channel locally. Back
 * on the main thread it broadcasts an UpdateChannelEvent and closes the screen. Any failure leaves
 * the screen open and shows an error toast.
 */
package ai.ralnerel.eachchat.android.channel.create;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.ChanelDetailActivity;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.CreateChannelInput;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建频道
 */
public class CreateChannelActivity extends ChanelDetailActivity {

    /**
     * Starts through the fragment, so this activity's result goes to that fragment's
     * onActivityResult under the given request code.
     */
    public static void start(Fragment activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity.getContext(), CreateChannelActivity.class), requestCode);
    }

    @Override
    public void initView() {
        // Replaces the inherited title bar setup: the left button acts like the system back
        // button, and the confirm text action submits whatever the form holds at tap time.
        titleBar.setCenterTitleRes(R.string.create_channel).
                setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                })
                .addAction(new TitleBar.TextAction(getString(R.string.sure)) {
                    @Override
                    public void onAction(View view) {
                        createChannel(channelNameET.getText().toString(),
                                channelDescET.getText().toString(), channelType, type);
                    }
                });
        // A channel being created has no avatar yet, so the avatar row is hidden and the divider
        // is shown in its place; each visibility change is paired with a VdsAgent notification.
        avatarView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(avatarView, View.GONE);
        divView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(divView, View.VISIBLE);
    }


    /**
     * 创建频道
     */
    private void createChannel(String channelName, String channelDesc, int channelType, int type) {
        // 信息校验
        if (!check()) {
            // Validation fails before the loading indicator is shown, so there is nothing to
            // dismiss here.
            return;
        }

        showLoading("");

        CreateChannelInput createChannelInput = new CreateChannelInput();
        createChannelInput.setChannelName(channelName);
        createChannelInput.setDescription(channelDesc);
        createChannelInput.setChannelType(channelType);
        createChannelInput.setType(type);

        // The map step runs on the background thread chosen by subscribeOn, so the local store
        // write finishes before the switch to the main thread; a success without a body is passed
        // on but not stored.
        Service.getChannelService().createChannel(createChannelInput)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess() && response.getObj() != null) {
                        ChannelStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(Response<ChannelBean, Object> response) {
                        // The screen may have closed while the request was in flight; returning
                        // early avoids touching its views or toasting over a finished activity.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new UpdateChannelEvent(response.getObj()));
                            finish();
                        } else if (TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(CreateChannelActivity.this, R.string.network_error);
                        } else {
                            ToastUtil.showError(CreateChannelActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(CreateChannelActivity.this, R.string.network_error);
                    }
                });
    }

}
