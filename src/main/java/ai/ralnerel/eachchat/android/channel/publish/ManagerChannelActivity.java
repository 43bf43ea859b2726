/*
 * Shows the settings screen for one channel, whose id comes from the starting intent. The channel
 * is read from local storage on a background thread, and then init fills in the name, the avatar
 * and the pin and notification switches. init also chooses which controls to show, based on
 * whether the current user is the owner, a manager or neither. Pin, delete and unsubscribe actions
 * go through ChannelMoreDialog with the shared callBack, while the notification toggle calls the
 * channel service directly. Each of these results replaces the `channel` field and refreshes the
 * matching switch. A ChannelDataChangeEvent for the same id, or a return from the edit screen,
 * rebuilds the views.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.event.ChannelDataChangeEvent;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.ViewChannelActivity;
import ai.ralnerel.eachchat.android.channel.dialog.ChannelMoreDialog;
import ai.ralnerel.eachchat.android.channel.edit.EditChannelActivity;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.member.ManagerMemberActivity;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.NotifyInput;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerChannelActivity extends ModuleActivity {
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.channel_name_tv) TextView channelNameTV;
    @BindView(R2.id.channel_iv) ImageView imageView;
    @BindView(R2.id.arrow_iv) View arrowView;
    @BindView(R2.id.del_tv) View delView;
    @BindView(R2.id.manager_member_layout) View managerMemberView;
    @BindView(R2.id.channel_edit_tv) TextView tipTV;
    @BindView(R2.id.switch_sc)SwitchView topSV;
    @BindView(R2.id.notify_sv) SwitchView notifySV;
    @BindView(R2.id.unsub_tv) View unSubView;
    /**
     * Request code used when opening the edit screen; onActivityResult reloads from storage
     * whenever this code comes back, whatever the result code.
     */
    public int REQ_CODE = 1;

    /**
     * Stores the id under "key_channel_id", the key onCreate reads; a null or empty id makes the
     * new screen finish at once.
     */
    public static void start(Context context, String channelId) {
        Intent intent = new Intent(context, ManagerChannelActivity.class);
        intent.putExtra("key_channel_id", channelId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_manager_channel;
    }

    @Override
    public void onCreate() {
        titleBar.setCenterTitleRes(R.string.channel_manager).setLeftClickListener(v -> onBackPressed());
        if (getIntent() == null){
            finish();
            return;
        }
        // Without an id nothing can be loaded, so the screen closes before any storage access.
        channelId = getIntent().getStringExtra("key_channel_id");
        if (TextUtils.isEmpty(channelId)) {
            finish();
            return;
        }
        // Loading is asynchronous, so views keep their layout defaults and `channel` stays null
        // until init runs on the main thread.
        bindChannelData();
    }

    /**
     * Runs after each storage load and each matching change event, and resets every view from the
     * bean rather than only the changed parts.
     */
    public void init(ChannelBean channelBean) {
        channel = channelBean;

        topSV.setChecked(channel.isTopFlag());
        notifySV.setChecked(channel.isNotificationFlag());
        channelNameTV.setText(channel.getChannelName());
        // The default icon is set first, so a bean without an avatar URL doesn't keep the image
        // from an earlier init.
        imageView.setImageResource(R.mipmap.channel_default_icon);
        if (!TextUtils.isEmpty(channel.getAvatarTUrl())) {
            GlideUtils.loadRounded(this, imageView, channel.getAvatarTUrl(),
                8, R.mipmap.channel_default_icon);
        }

        // Example: owner "u1" and current user "u1" gives a visible delete button, and the manager
        // branch below is taken even when the manager list is null.
        boolean owner = TextUtils.equals(channel.getOwner(), AppGlobals.getUserId());
        if (owner) {
            delView.setVisibility(View.VISIBLE);
        } else {
            delView.setVisibility(View.GONE);
        }

        // A null manager list counts as not a manager instead of throwing.
        boolean isManager = channel.getManagerUserIds() != null && channel.getManagerUserIds().contains(AppGlobals.getUserId());

        // Plain members see unsubscribe and the view tip; owners and managers see member
        // management and the manager tip and never get unsubscribe.
        if (!isManager && !owner) {
            unSubView.setVisibility(View.VISIBLE);
            managerMemberView.setVisibility(View.GONE);
            tipTV.setText(R.string.view_channel_tips);
        }else {
            managerMemberView.setVisibility(View.VISIBLE);
            tipTV.setText(R.string.manager_channel_tips);
            unSubView.setVisibility(View.GONE);
        }
    }

    /**
     * Only replaces the field; callers refresh whichever switch their result affects.
     */
    private void setChannel(ChannelBean channelBean) {
        channel = channelBean;
    }

    @OnClick(R2.id.manager_member_layout) public void managerMember(View v) {
        ManagerMemberActivity.start(this, channel);
    }

    /**
     * The switch is set from the bean that the helper hands back to callBack.setTop, not from the
     * click itself.
     */
    @OnClick(R2.id.switch_sc) public void setTop(View v) {
        ChannelMoreDialog.setTop(this, channel, callBack);
    }

    /**
     * Shared by the pin, delete and unsubscribe actions, so each method handles the result of one
     * of them.
     */
    private ChannelMoreDialog.CallBack callBack = new ChannelMoreDialog.CallBack() {
        @Override
        public void setTop(ChannelBean channel) {
            setChannel(channel);
            topSV.setChecked(channel.isTopFlag());
        }

        @Override
        public void deleteChannel(ChannelBean channel) {
            // Tells other screens to refresh, then starts the home activity in this application's
            // package with NEW_TASK and CLEAR_TOP. If that activity is already running, the
            // screens above it, this one included, are closed. The "key_fragment" extra is passed
            // as given.
            EventBus.getDefault().post(new UpdateChannelEvent());
            ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.home.HomeActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_fragment", 7);
            startActivity(intent);
        }

        @Override
        public void subscribe(ChannelBean channel, boolean subOrUnsub) {
            // Only a false result, meaning leaving the channel, navigates away; a true result
            // leaves this screen unchanged.
            if (!subOrUnsub) {
                EventBus.getDefault().post(new UpdateChannelEvent());
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.home.HomeActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_fragment", 7);
                startActivity(intent);
            }
        }
    };

    @OnClick(R2.id.notify_sv) public void setNotify(View v) {
        showLoading("");
        NotifyInput notifyInput = new NotifyInput();
        notifyInput.setChannelId(channel.getChannelId());
        // Sends the inverse of the stored flag; the switch is later set from the server's answer,
        // not from this request.
        notifyInput.setNotificationFlag(!channel.isNotificationFlag());
        Service.getChannelService().setNotify(notifyInput)
            .subscribeOn(Schedulers.newThread())
            .map(channelBeanListResponse -> {
                if (channelBeanListResponse.isSuccess() && channelBeanListResponse.getObj() != null) {
                    ChannelStoreHelper.insert(channelBeanListResponse.getObj());
                }
                return channelBeanListResponse;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                @Override
                public void onNext(Response<ChannelBean, Object> response) {
                    // A finishing screen skips all view work, including hiding the loading
                    // indicator.
                    if(isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    if (response.isSuccess() && response.getObj() != null) {
                        setChannel(response.getObj());
                        notifySV.setChecked(channel.isNotificationFlag());
                    } else {
                        // The server's message is preferred; an empty one falls back to the
                        // generic network error text, and the switch is left as it was.
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(ManagerChannelActivity.this, response.getMessage());
                        } else {
                            ToastUtil.showError(ManagerChannelActivity.this, R.string.network_error);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // On a stream error the only screen change here is hiding the loading
                    // indicator.
                    super.onError(e);
                    if(isFinishing()) {
                        return;
                    }
                    dismissLoading();
                }
            });
    }

    /**
     * The null check covers clicks that arrive before the first load completes.
     */
    @OnClick(R2.id.channel_layout) public void gotoChannelDetail(View v) {
        if (channel == null) {
            return;
        }

        if (TextUtils.equals(channel.getOwner(), AppGlobals.getUserId())) {
            // Owners and managers open the editor with REQ_CODE so that returning reloads the
            // channel; everyone else gets the read-only view without a result.
            EditChannelActivity.start(this, channel, REQ_CODE);
        } else {
            boolean isManager = channel.getManagerUserIds() != null && channel.getManagerUserIds().contains(AppGlobals.getUserId());
            if (isManager) {
                EditChannelActivity.start(this, channel, REQ_CODE);
            } else {
                ViewChannelActivity.start(this, channel);
            }
        }
    }

    @OnClick(R2.id.del_tv) public void deleteChannel(View v) {
        // Deletion starts only from the positive button; the cancel button gets no listener.
        new AlertDialog(this).builder().setTitle(R.string.delete_channel)
            .setMsg(getString(R.string.delete_channel_tips))
            .setPositiveButton(R.string.confirm, v1 -> {
                ChannelMoreDialog.deleteChannel(this, channel, callBack);
            })
            .setNegativeButton(R.string.cancel, null).show();
    }

    @OnClick(R2.id.unsub_tv) public void cancelSub(View v) {
        // Unsubscribes without confirmation, passing false, the value callBack.subscribe treats as
        // leaving the channel.
        ChannelMoreDialog.subscribe(this, channel, false, callBack);
    }

    /* Local data begin */
    private String channelId;
    /**
     * Null until the first load or a matching event, then replaced by each callback result.
     */
    private ChannelBean channel;

    /**
     * Always emits exactly one bean: a missing record becomes an empty ChannelBean so init still
     * runs. Example: id "abc" with no stored row gives an empty bean, which init renders, and the
     * empty channel id then closes the screen. The emitter never calls onComplete.
     */
    private void bindChannelData() {
        Observable.create((ObservableOnSubscribe<ChannelBean>) emitter -> {
            ChannelBean localChannel = ChannelStoreHelper.getChannel(channelId);
            if (localChannel == null) {
                localChannel = new ChannelBean();
            }
            emitter.onNext(localChannel);
        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<ChannelBean>() {
                @Override
                public void onNext(ChannelBean channel) {
                    if (isFinishing()) {
                        return;
                    }
                    init(channel);
                    if (TextUtils.isEmpty(channel.getChannelId())) {
                        // No local record for this channel
                        finish();
                    }
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also runs when the editor was cancelled, so the screen always reflects storage after
        // returning.
        if (requestCode == REQ_CODE) {
            bindChannelData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelUpdate(ChannelDataChangeEvent event) {
        if (isFinishing()) {
            return;
        }

        // Events are matched against the id from the intent rather than the `channel` field, so
        // they apply even before the first load finishes.
        if (event.getChannel() == null || !TextUtils.equals(event.getChannel().getChannelId(), channelId)) {
            return;
        }
        channel = event.getChannel();
        init(channel);
    }
}
